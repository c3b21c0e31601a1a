package com.torbenia.wwdz.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.R;

/**
 * Plain Dialog base for pages that are not FragmentActivities (e.g. Flutter pages), where a
 * DialogFragment cannot be shown. Subclasses build their content in initView(), which runs once
 * when the dialog is first shown, and release it in destroyView() on each dismiss.
 */
public abstract class WwdzBaseFlutterDialog extends Dialog {

    private WwdzLoadingDialog loadingDialog;

    public WwdzBaseFlutterDialog(@NonNull Context context) {
        this(context, R.style.base_CommonDialogStyle);
    }

    public WwdzBaseFlutterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract void initView();

    public abstract void destroyView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void dismiss() {
        destroyView();
        try {
            super.dismiss();
        } catch (Exception ignored) {
        }
    }

    /**
     * Only one loading dialog at a time; a second call while it shows is ignored.
     */
    public void showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = WwdzLoadingDialog.show(getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadingDialog = null;
        }
    }
}
