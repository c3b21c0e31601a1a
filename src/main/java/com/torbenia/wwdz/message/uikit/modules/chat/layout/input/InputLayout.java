package com.torbenia.wwdz.message.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelector;
import com.torbenia.wwdz.message.databinding.MessageChatInputLayoutActoinBinding;
import com.torbenia.wwdz.message.databinding.MessageChatInputLayoutBinding;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfo;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfoUtil;
import com.torbenia.wwdz.message.utils.MediaHandler;
import com.torbenia.wwdz.message.utils.MediaUtil;

/**
 * 聊天输入区：文本输入与发送，更多面板（图片、发订单）
 */
public class InputLayout extends LinearLayout {

    private static final int REQUEST_CODE_PHOTO = 1011;

    private final MessageChatInputLayoutBinding binding;
    private final LinearLayout mActionsLayout;
    private LinearLayout mSendOrderAction;
    private MessageHandler mMessageHandler;
    private OnInputMoreClickInterface mOnInputMoreClickInterface;
    private String mUserId;
    private boolean mSendOrderDisable;
    private boolean mSendOrderEnabled;

    /**
     * 发送输入区产生的消息
     */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    /**
     * 更多面板中的"发订单"
     */
    public interface OnInputMoreClickInterface {
        void onSendOrder();
    }

    public InputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = MessageChatInputLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        mActionsLayout = new LinearLayout(context);
        binding.moreGroups.addView(mActionsLayout);
        binding.moreGroups.setVisibility(GONE);
        addAction("图片", this::startSendPhoto);
        mSendOrderAction = addAction("发订单", () -> {
            if (mOnInputMoreClickInterface != null) {
                mOnInputMoreClickInterface.onSendOrder();
            }
        });
        updateSendOrderAction();
        binding.sendBtn.setOnClickListener(v -> sendText());
        binding.moreBtn.setOnClickListener(v -> binding.moreGroups.setVisibility(binding.moreGroups.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }

    private LinearLayout addAction(String title, Runnable action) {
        MessageChatInputLayoutActoinBinding item = MessageChatInputLayoutActoinBinding.inflate(LayoutInflater.from(getContext()), mActionsLayout, true);
        item.textView.setText(title);
        item.getRoot().setOnClickListener(v -> {
            binding.moreGroups.setVisibility(GONE);
            action.run();
        });
        return item.getRoot();
    }

    private void sendText() {
        String text = binding.chatMessageInput.getText() == null ? "" : binding.chatMessageInput.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || mMessageHandler == null) {
            return;
        }
        mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        binding.chatMessageInput.setText("");
    }

    /**
     * 从相册选图（由一个不显示的 Fragment 接收选择结果）
     */
    private void startSendPhoto() {
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        PhotoFragment fragment = new PhotoFragment();
        fragment.inputLayout = this;
        ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().add(fragment, "InputLayoutPhoto").commitNowAllowingStateLoss();
        MediaUtil.selectImageFormMedium(fragment, REQUEST_CODE_PHOTO);
    }

    public static class PhotoFragment extends Fragment {
        InputLayout inputLayout;

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == REQUEST_CODE_PHOTO && resultCode == Activity.RESULT_OK && data != null && inputLayout != null && inputLayout.mMessageHandler != null) {
                MediaHandler.handleImageMessage(getContext(), PictureSelector.obtainMultipleResult(data), inputLayout.mMessageHandler::sendMessage);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public TIMMentionEditText getInputText() {
        return binding.chatMessageInput;
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setOnInputMoreClickInterface(OnInputMoreClickInterface onInputMoreClickInterface) {
        mOnInputMoreClickInterface = onInputMoreClickInterface;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * 在输入框中加入 @某人
     */
    public void updateInputText(String name, String id) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        binding.chatMessageInput.append("@" + name + " ");
        binding.chatMessageInput.setSelection(binding.chatMessageInput.length());
    }

    /**
     * 关掉默认一直显示的"发订单"，改由 setSendOrderEnabled 决定
     */
    public void disableSendOrder(boolean disable) {
        mSendOrderDisable = disable;
        updateSendOrderAction();
    }

    public void setSendOrderEnabled(boolean enabled) {
        mSendOrderEnabled = enabled;
        updateSendOrderAction();
    }

    private void updateSendOrderAction() {
        mSendOrderAction.setVisibility(!mSendOrderDisable || mSendOrderEnabled ? VISIBLE : GONE);
    }
}
