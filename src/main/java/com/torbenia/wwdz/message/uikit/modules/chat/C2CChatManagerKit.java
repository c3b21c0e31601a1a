package com.torbenia.wwdz.message.uikit.modules.chat;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.torbenia.wwdz.message.uikit.TUIKit;
import com.torbenia.wwdz.message.uikit.base.IMEventListener;
import com.torbenia.wwdz.message.uikit.modules.chat.base.ChatInfo;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfo;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfoUtil;
import com.torbenia.wwdz.message.uikit.utils.TUIKitLog;

import java.util.Collections;
import java.util.List;

/**
 * 单聊：历史消息、发送、已读，以及当前聊天对象发来的新消息
 */
public class C2CChatManagerKit {

    private static final String TAG = "C2CChatManagerKit";
    private static final int MSG_PAGE_COUNT = 20;

    private ChatInfo mCurrentChatInfo;
    private OnChatNewMsgInterface onChatNewMsgInterface;
    private MessageListener messageListener;

    /**
     * 当前聊天对象发来新消息
     */
    public interface OnChatNewMsgInterface {
        void onNewMessage(V2TIMMessage message);
    }

    /**
     * 列表的变化
     */
    public interface MessageListener {
        void onLoaded(List<MessageInfo> messages);

        void onAdded(MessageInfo message);

        void onUpdated(MessageInfo message);
    }

    private final IMEventListener imEventListener = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            if (mCurrentChatInfo == null || msg.getGroupID() != null || !mCurrentChatInfo.getId().equals(msg.getUserID())) {
                return;
            }
            if (messageListener != null) {
                messageListener.onAdded(MessageInfoUtil.TIMMessage2MessageInfo(msg));
            }
            if (onChatNewMsgInterface != null) {
                onChatNewMsgInterface.onNewMessage(msg);
            }
        }
    };

    public void setOnChatNewMsgInterface(OnChatNewMsgInterface onChatNewMsgInterface) {
        this.onChatNewMsgInterface = onChatNewMsgInterface;
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    /**
     * 进入聊天：收听新消息，载入历史，标记已读
     */
    public void setCurrentChatInfo(ChatInfo info) {
        mCurrentChatInfo = info;
        TUIKit.addIMEventListener(imEventListener);
        loadChatMessages();
        markRead();
    }

    public void loadChatMessages() {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mCurrentChatInfo.getId(), MSG_PAGE_COUNT, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                List<MessageInfo> messages = MessageInfoUtil.TIMMessages2MessageInfos(v2TIMMessages);
                Collections.reverse(messages);
                if (messageListener != null) {
                    messageListener.onLoaded(messages);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "loadChatMessages failed, code = " + code + ", desc = " + desc);
            }
        });
    }

    public void markRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(mCurrentChatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "markRead failed, code = " + code + ", desc = " + desc);
            }
        });
    }

    /**
     * 发送消息；retry 为重发失败的消息（不再加入列表）
     */
    public void sendMessage(MessageInfo message, boolean retry) {
        if (message == null || mCurrentChatInfo == null) {
            return;
        }
        message.setStatus(MessageInfo.MSG_STATUS_SENDING);
        if (!retry && messageListener != null) {
            messageListener.onAdded(message);
        }
        V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(), mCurrentChatInfo.getId(), null, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                message.setId(v2TIMMessage.getMsgID());
                message.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                if (v2TIMMessage.getImageElem() != null && v2TIMMessage.getImageElem().getUrl() != null) {
                    message.setDataPath(v2TIMMessage.getImageElem().getUrl());
                }
                if (messageListener != null) {
                    messageListener.onUpdated(message);
                }
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.e(TAG, "sendMessage failed, code = " + code + ", desc = " + desc);
                message.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                if (messageListener != null) {
                    messageListener.onUpdated(message);
                }
            }
        });
    }

    /**
     * 退出聊天：不再收听新消息
     */
    public void destroyChat() {
        TUIKit.removeIMEventListener(imEventListener);
        mCurrentChatInfo = null;
        messageListener = null;
        onChatNewMsgInterface = null;
    }
}
