package com.torbenia.wwdz.message.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torbenia.wwdz.message.custom.view.ChatTopCardView;
import com.torbenia.wwdz.message.databinding.MessageChatLayoutBinding;
import com.torbenia.wwdz.message.uikit.component.TitleBarLayout;
import com.torbenia.wwdz.message.uikit.modules.chat.base.ChatInfo;
import com.torbenia.wwdz.message.uikit.modules.chat.layout.input.InputLayout;
import com.torbenia.wwdz.message.uikit.modules.chat.layout.message.MessageLayout;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * 单聊界面：标题栏、顶部卡片、消息列表与输入区
 */
public class ChatLayout extends LinearLayout {

    private final MessageChatLayoutBinding binding;
    private final C2CChatManagerKit mChatManager = new C2CChatManagerKit();

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = MessageChatLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 默认行为：返回关闭页面，输入区发送的消息发给当前聊天对象，收到的消息加入列表
     */
    public void initDefault() {
        getTitleBar().setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        getInputLayout().setMessageHandler(msg -> sendMessage(msg, false));
        mChatManager.setMessageListener(new C2CChatManagerKit.MessageListener() {
            @Override
            public void onLoaded(List<MessageInfo> messages) {
                getMessageLayout().setDataSource(messages);
            }

            @Override
            public void onAdded(MessageInfo message) {
                getMessageLayout().addMessage(message);
            }

            @Override
            public void onUpdated(MessageInfo message) {
                getMessageLayout().updateMessage(message);
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        getTitleBar().setTitle(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName());
        mChatManager.setCurrentChatInfo(chatInfo);
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        mChatManager.sendMessage(msg, retry);
    }

    public void exitChat() {
        mChatManager.destroyChat();
    }

    public C2CChatManagerKit getChatManager() {
        return mChatManager;
    }

    public TitleBarLayout getTitleBar() {
        return binding.chatTitleBar;
    }

    public ChatTopCardView getTopCardView() {
        return binding.viewChatTopCard;
    }

    public MessageLayout getMessageLayout() {
        return binding.chatMessageLayout;
    }

    public InputLayout getInputLayout() {
        return binding.chatInputLayout;
    }
}
