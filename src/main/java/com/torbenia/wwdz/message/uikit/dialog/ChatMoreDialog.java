/*
 * Shows a bottom sheet with a cancel option and a complaint option. Choosing complaint opens a
 * common dialog whose customer-service action navigates to the service route, and then closes the
 * sheet. Callers build the sheet through newInstance, which puts the target user id into its
 * arguments.
 */
package com.torbenia.wwdz.message.uikit.dialog;

import android.os.Bundle;
import android.view.View;

import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.message.databinding.MessageDialogChatMoreBinding;

public class ChatMoreDialog extends WwdzBaseBottomDialog<MessageDialogChatMoreBinding> {

    private static final String PARAM_TO_USER_ID = "param_to_user_id";

    @Override
    public void initView() {
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvChatAccusation.setOnClickListener(this::onAccusationClick);
    }

    private void onCancelClick(View view) {
        close();
    }

    /**
     * The complaint dialog is shown with getContext() before close() dismisses the sheet.
     * Cancelling that dialog does nothing beyond closing it.
     */
    private void onAccusationClick(View view) {
        WwdzCommonDialog.newInstance()
                .setTitle(" 举报投诉")
                .setContent("请您提供相关证明，联系平台客服！")
                .setLeftAction("取消")
                .setCommonAction("人工客服")
                .setCommonActionListener(dialog -> RouterUtil.get().navigation("/account/activity/service"))
                .show(getContext());
        close();
    }

    /**
     * The user id goes into the arguments bundle under PARAM_TO_USER_ID rather than a field, so
     * the framework keeps it when it recreates the dialog.
     */
    public static ChatMoreDialog newInstance(String toUserId) {
        ChatMoreDialog chat = new ChatMoreDialog();
        Bundle args = new Bundle();
        args.putString(PARAM_TO_USER_ID, toUserId);
        chat.setArguments(args);
        return chat;
    }
}
