/*
 * Hides the cursor of a search EditText and closes the soft keyboard for it through the blankj
 * KeyboardUtils helper.
 */
package com.torbenia.wwdz.common.utils;

import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 搜索公共方法
 */
public class SearchUtil {

    /**
     * 隐藏输入框光标并收起软键盘
    * @param etSearch
     * */
    public static void hideSoftInput(EditText etSearch){
        etSearch. setCursorVisible(false);
        KeyboardUtils.hideSoftInput(etSearch);
    }
}
