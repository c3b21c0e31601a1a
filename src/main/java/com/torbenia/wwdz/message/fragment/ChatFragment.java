/*
 * Hosts a one-to-one chat screen whose userId, type and content fields are filled from routing
 * arguments. initData hands the view binding, target user id and top-card content to the
 * presenter. It then asks the presenter to mark the chat read, load the partner's profile and
 * check whether the send-order action should be enabled. The presenter reports that check back
 * through setSendOrderActionEnabled. onDestroy tells the presenter to leave the chat.
 */
package com.torbenia.wwdz.message.fragment;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.message.databinding.MessageFragmentChatBinding;
import com.torbenia.wwdz.message.fragment.contact.ChatContact;
import com.torbenia.wwdz.message.uikit.component.AudioPlayer;

/**
 * 聊天
 */
@Route(path = "/message/fragment/chat")
public class ChatFragment extends BaseFragment<ChatContact.Present, MessageFragmentChatBinding> implements ChatContact.IView {
    public static final String TAG = ChatFragment.class.getSimpleName();

    @Autowired()
    public int type;
    @Autowired()
    public String userId;
    @Autowired()
    public String content;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        LogUtils.e(TAG + ";js:" + content);
        // The binding must be set before the calls below, because the presenter reads
        // binding.chatLayout when it builds the chat view and when it updates the order card.
        getP().setBinding(binding);
        getP().setToUserId(userId);
        getP().setContent(content);
        getP().imMarkRead();
        getP().getUsersInfo();
        getP().enabledSendOrderAction();
        // The input layout gets the same target id the presenter was given.
        binding.chatLayout.getInputLayout().setUserId(userId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 3 is handled; it carries a selected user's id and
        // name card, which are inserted into the input text.
        if (requestCode == 1 && resultCode == 3) {
            String userId = data.getStringExtra("user_id_select");
            String userName = data.getStringExtra("user_namecard_select");
            binding.chatLayout.getInputLayout().updateInputText(userName, userId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getP().destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any audio that is playing when the chat leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 面板按钮启用
     * @param enable
     */
    @Override
    public void setSendOrderActionEnabled(boolean enable) {
        // disableSendOrder(true) is called on every toggle, and then the enabled state follows the
        // presenter's result.
        binding.chatLayout.getInputLayout().disableSendOrder(true);
        binding.chatLayout.getInputLayout().setSendOrderEnabled(enable);
    }
}
