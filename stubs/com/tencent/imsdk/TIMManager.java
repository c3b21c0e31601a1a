// Stands in for the Tencent IM SDK's old TIMManager API (see v2.V2TIMManager, which does the work): a group
// conversation to send in, and deleting a conversation.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        if (type == TIMConversationType.C2C) {
            V2TIMManager.getConversationManager().deleteConversation("c2c_" + peer, new com.tencent.imsdk.v2.V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
        return true;
    }
}
