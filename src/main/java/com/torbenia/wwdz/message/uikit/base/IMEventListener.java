package com.torbenia.wwdz.message.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * IM事件监听
 */
public abstract class IMEventListener {

    /**
     * 被踢下线
     */
    public void onForceOffline() {
    }

    /**
     * 收到新消息
     */
    public void onNewMessage(V2TIMMessage msg) {
    }
}
