package com.torbenia.wwdz.wwdzutils;

import android.app.Activity;

/**
 * 当前显示的Activity
 */
public class WwdzActivityUtils {
    /**
     * Kept up to date by the lifecycle callbacks that WwdzToastUtils.openNoticeWithoutNotification
     * registers; null before that call and after the last activity is destroyed.
     */
    public static Activity activity;
}
