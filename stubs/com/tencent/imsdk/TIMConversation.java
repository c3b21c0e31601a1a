// Stands in for the Tencent IM SDK's old TIMConversation (see v2.V2TIMManager): sends a text message to its
// peer (a user, or a group's members).
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

/**
 * Sends only the message's joined text as a single V2 text message; the Tencent IM SDK's
 * TIMConversation sends every element the message holds.
 */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        V2TIMMessage m = V2TIMManager.getMessageManager().createTextMessage(msg.getText());
        boolean group = type == TIMConversationType.Group;
        V2TIMManager.getMessageManager().sendMessage(m, group ? null : peer, group ? peer : null, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                msg.sent(TIMConversation.this, sent.getNickName());
                callback.onSuccess(msg);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
