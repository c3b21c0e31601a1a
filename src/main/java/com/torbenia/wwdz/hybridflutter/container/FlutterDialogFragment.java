/*
 * Opens a Flutter page as a dialog, either as a FlutterCommonDialog or as a separate
 * WwdzDialogFlutterActivity. The fragment itself only passes onCreateDialog through to its parent.
 */
package com.torbenia.wwdz.hybridflutter.container;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.torbenia.wwdz.hybridflutter.container.dialog.FlutterCommonDialog;
import com.torbenia.wwdz.hybridflutter.container.dialog.WwdzDialogFlutterActivity;

import java.util.Map;

public class FlutterDialogFragment extends FlutterDFragment {

    public static final String KEY_DIALOG_TYPE = "androidDialogStyle";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public static void openFlutterDialog(Activity activity, String urlParams, Map exts, boolean isUseCommonDialog) {
        if (isUseCommonDialog) {
            // The dialog-style key is removed from exts before the common dialog gets them, so
            // exts must be non-null and mutable on this path.
            exts.remove(KEY_DIALOG_TYPE);
            new FlutterCommonDialog(activity, urlParams, exts).show();
        } else {
            // The activity path starts its own engine with an opaque background and passes exts as
            // page params.
            Intent intent = WwdzDialogFlutterActivity.withNewEngine().url(urlParams).params(exts)
                        .backgroundMode(BoostFlutterActivity.BackgroundMode.opaque).build(activity);
            activity.startActivity(intent);
        }
    }
}
