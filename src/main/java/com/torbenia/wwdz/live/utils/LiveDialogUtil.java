/*
 * Three static helpers. Each builds a new dialog, attaches the caller's callback and shows it, so
 * calling a helper twice shows two dialogs. The clarity and tool dialogs are shown through
 * show(context). The input dialog takes the context and a full-screen style in its constructor and
 * is shown with show().
 */
package com.torbenia.wwdz.live.utils;

import android.content.Context;

import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.dialog.LiveClaritySwitchDialog;
import com.torbenia.wwdz.live.dialog.LiveInputTextMsgDialog;
import com.torbenia.wwdz.live.dialog.LiveToolMoreDialog;
import com.torbenia.wwdz.live.listener.ILiveInputTextSendListener;
import com.torbenia.wwdz.live.listener.ILiveToolInterface;

/**
 * 直播间弹窗：清晰度切换、聊天输入、更多工具
 */
public class LiveDialogUtil {

    public static void showLiveClaritySwitchDialog(Context context, LiveClaritySwitchDialog.OnLiveClaritySwitchInterface switchInterface) {
        LiveClaritySwitchDialog dialog = new LiveClaritySwitchDialog();
        dialog.setOnLiveClaritySwitchInterface(switchInterface);
        dialog.show(context);
    }

    public static void showInputMsgDialog(Context context, ILiveInputTextSendListener sendListener) {
        // The NormalDialogFullScreenNoFrame style is fixed at construction and cannot be changed
        // through this helper.
        LiveInputTextMsgDialog dialog = new LiveInputTextMsgDialog(context, R.style.NormalDialogFullScreenNoFrame);
        dialog.setOnTextSendListener(sendListener);
        dialog.show();
    }

    public static void showLiveToolDialog(Context context, ILiveToolInterface toolInterface) {
        LiveToolMoreDialog dialog = new LiveToolMoreDialog();
        dialog.setLiveToolInterface(toolInterface);
        dialog.show(context);
    }
}
