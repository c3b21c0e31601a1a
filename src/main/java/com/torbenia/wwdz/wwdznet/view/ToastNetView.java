/*
 * Implements the network view contract for requests that need no progress UI: the loading hooks do
 * nothing, and messages become short toasts.
 */
package com.torbenia.wwdz.wwdznet.view;

import android.content.Context;

import com.torbenia.wwdz.wwdznet.WwdzNetView;
import com.torbenia.wwdz.wwdznet.utils.ToastUtil;

import java.lang.ref.SoftReference;

/**
 * Shows no loading state, only toasts.
 */
public class ToastNetView implements WwdzNetView {
    /**
     * The soft reference lets the Context be collected under memory pressure. get() then returns
     * null, and ToastUtil drops the message.
     */
    private final SoftReference<Context> context;

    public ToastNetView(Context context) {
        this.context = new SoftReference<>(context);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toastShortMessage(context.get(), msg);
    }
}
