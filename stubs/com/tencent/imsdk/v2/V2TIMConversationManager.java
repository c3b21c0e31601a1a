// Stands in for the Tencent IM SDK's V2TIMConversationManager (see V2TIMManager): the signed-in user's C2C
// conversations as the back end's stand-in lists them (with unread counts), and deleting one (locally).
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * nextSeq is ignored, so each call fetches the first page of count conversations, whereas the SDK
 * pages on from nextSeq. deleteConversation only hides the ID in this process's memory, unlike the
 * SDK, which deletes it on the server.
 */
public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();
    /** Conversations deleted here (kept on the back end, hidden on this device). */
    private final Set<String> deleted = ConcurrentHashMap.newKeySet();

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        JsonObject p = new JsonObject();
        p.addProperty("pageSize", count);
        im.call("/im/imConversations", p, im.token(), new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                List<V2TIMConversation> out = new ArrayList<>();
                for (JsonElement e : data.getAsJsonObject().getAsJsonArray("dataList")) {
                    JsonObject o = e.getAsJsonObject();
                    V2TIMConversation c = new V2TIMConversation();
                    c.userID = V2TIMManager.str(o, "userId");
                    c.showName = V2TIMManager.str(o, "unick");
                    c.faceUrl = V2TIMManager.str(o, "avatar");
                    c.lastText = V2TIMManager.str(o, "lastMessage");
                    c.lastTime = o.get("time").getAsLong() / 1000;
                    c.unreadCount = o.get("unread").getAsInt();
                    if (!deleted.contains(c.getConversationID())) {
                        out.add(c);
                    }
                }
                callback.onSuccess(new V2TIMConversationResult(out));
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        deleted.add(conversationID);
        V2TIMManager.getInstance().post(callback::onSuccess);
    }
}
