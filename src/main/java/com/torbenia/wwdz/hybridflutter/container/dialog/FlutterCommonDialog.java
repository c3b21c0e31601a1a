/*
 * Shows a Flutter page full screen inside a Dialog. The constructor makes sure the Flutter engine
 * is initialized, then builds a FlutterWindowView with a new engine for the given url and params
 * and sets it as content. When the Flutter container finishes, the dialog dismisses itself and
 * posts a FlutterDismissEvent with code 0 to the default EventBus; this closes any
 * DialogFragmentContainer whose dismiss code is 0. onCreate passes an inflater to the view, then
 * lets the window lay out under the status bar and, on Android 9 and later, into the display
 * cutout.
 */
package com.torbenia.wwdz.hybridflutter.container.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.hybridflutter.R;
import com.torbenia.wwdz.hybridflutter.container.FlutterInit;
import com.torbenia.wwdz.hybridflutter.container.delegate.FlutterDialogAndViewDelegate;
import com.torbenia.wwdz.hybridflutter.container.window.FlutterWindowView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 以全屏Dialog显示Flutter页面
 */
public class FlutterCommonDialog extends Dialog {

    public FlutterCommonDialog(@NonNull Activity context, String url, Map params) {
        super(context, R.style.NormalDialogFullScreenNoFrame);
        // Engine initialization runs before the url check, so it happens even when nothing will be
        // shown.
        FlutterInit.doInitFlutterEngine(context.getApplication());
        // A null or empty url leaves flutterView null: the dialog gets no content, and onCreate
        // skips the view setup.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        flutterView = FlutterWindowView.withNewEngine().listener(new FlutterDialogAndViewDelegate.OnDismissListenr() {
            @Override
            public void onFinishContainer(Map<String, Object> result) {
                // The dismiss and the event together close this dialog and its hosting container.
                dismiss();
                EventBus.getDefault().post(new FlutterDismissEvent(0));
            }
        }).url(url).params(params).open(context);
        setContentView(flutterView);
    }


    @Nullable
    private FlutterWindowView flutterView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (flutterView != null) {
            flutterView.onCreateView(LayoutInflater.from(getContext()));
        }
        try {
            Window window = getWindow();
            if (window == null) {
                return;
            }
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw behind the status bar while
            // keeping insets stable. The flag and the transparent color that follow let the page
            // show through the bar.
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(flag);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // 设置支持延伸到刘海内。 layoutInDisplayCutoutMode 在Android 9及以上版本生效
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(layoutParams);
            }
        } catch (Exception e) {
            // A failure while styling the window is only logged; the dialog keeps whatever window
            // settings were already applied.
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
