/*
 * Shows a ProgressDialog for network loading and, when asked at construction, toasts through a
 * ToastNetView. The context is held softly, so once it is collected, showLoading does nothing.
 * showLoading and dismissLoading share one dialog field, which hideProgressDialog clears so the
 * next show creates a new dialog.
 */
package com.torbenia.wwdz.wwdznet.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.torbenia.wwdz.wwdznet.WwdzNetView;

import java.lang.ref.SoftReference;

public class DefaultNetView implements WwdzNetView {

    private ProgressDialog progressDialog;
    /**
     * A soft reference, so this view does not keep the context reachable by itself; it must be
     * checked for null before use.
     */
    private SoftReference<Context> context;
    private String startMsg;
    private boolean cancelable;
    private ToastNetView toastNetView;

    public DefaultNetView(Context context) {
        this(context, "");
    }

    public DefaultNetView(Context context, String startMsg) {
        this(context, startMsg, true);
    }

    public DefaultNetView(Context context, boolean cancelable) {
        this(context, "", cancelable);
    }

    public DefaultNetView(Context context, String startMsg, boolean cancelable) {
        this(context, startMsg, cancelable, false);
    }

    /**
     * The toast helper is created only when isShowToast is true; otherwise showToast does nothing.
     */
    public DefaultNetView(Context context, String startMsg, boolean cancelable, boolean isShowToast) {
        this.context = new SoftReference<>(context);
        this.startMsg = startMsg;
        this.cancelable = cancelable;
        if (isShowToast) {
            toastNetView = new ToastNetView(context);
        }
    }

    @Override
    public void dismissLoading() {
        hideProgressDialog();
    }

    @Override
    public void showLoading() {
        // An empty or null start message falls back to the built-in "数据加载中..." text.
        if (context != null && context.get() != null) {
            showProgressDialog(context.get(), TextUtils.isEmpty(startMsg) ? "数据加载中..." : startMsg);
        }
    }

    private void hideProgressDialog() {
        // Only a dialog that is showing is dismissed and cleared; a hidden dialog stays in the
        // field and will be replaced by the next show.
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog = null;
        }
    }

    private void showProgressDialog(Context context, String hintMsg) {
        // Showing a dialog on a finishing Activity is skipped, because attaching a window to it
        // can fail.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A dialog that is still showing is reused instead of stacking a second one.
        if (progressDialog == null || !progressDialog.isShowing()) {
            try {
                //参数：上下文、标题、内容
                progressDialog = ProgressDialog.show(context, null, hintMsg);
                //参数:是否可以用“返回键”取消
                progressDialog.setCancelable(cancelable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showToast(String msg) {
        // Null when the view was built without toasts, so the message is dropped.
        if (toastNetView == null) {
            return;
        }
        toastNetView.showToast(msg);
    }
}
