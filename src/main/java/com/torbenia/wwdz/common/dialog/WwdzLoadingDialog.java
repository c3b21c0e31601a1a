/*
 * A loading dialog built on AlertDialog that shows a layout with a text message, falling back to a
 * default message when it is given null or empty. Static show overloads build a new instance, set
 * its message and cancelability, then show it.
 */
package com.torbenia.wwdz.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.torbenia.wwdz.common.R;

public class WwdzLoadingDialog extends AlertDialog {

    private String message = "请稍后";

    public WwdzLoadingDialog(Context context) {
        // The style resource is passed as the AlertDialog theme.
        super(context, R.style.base_CommonDialogStyle);
    }

    /**
     * Defaults to cancelable true through the string overload.
     */
    public static WwdzLoadingDialog show(Context context){
        return WwdzLoadingDialog.show(context, "请稍后");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog_loading);
        ((TextView) findViewById(R.id.tv_loading)).setText(message);
    }

    /**
     * The message is written to the view only in onCreate, which runs on first show, so a call
     * after that leaves the displayed text unchanged.
     */
    public void setMessage(String message) {
        this.message = TextUtils.isEmpty(message) ? "请稍后" : message;
    }

    public static WwdzLoadingDialog show(Context context, boolean cancelable) {
        return show( context, "请稍后", cancelable);
    }

    public static WwdzLoadingDialog show(Context context, String message) {
        return show( context, message, true);
    }

    public static WwdzLoadingDialog show(Context context, String message, boolean cancelable) {
        WwdzLoadingDialog dialog = new WwdzLoadingDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        if (dialog.isShowing()) {
            return dialog;
        }
        dialog.show();
        return dialog;
    }
}
