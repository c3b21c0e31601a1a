// Stands in for the Tencent IM SDK's V2TIMMessageManager (see V2TIMManager): builds text, image, video and file messages,
// sends them to a user or a group through the back end's stand-in, reads a C2C history, marks a C2C chat read,
// and holds the new-message listeners.
package com.tencent.imsdk.v2;

import android.util.Base64;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().msgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        m.imageElem = new V2TIMImageElem(imagePath, null);
        return m;
    }

    /**
     * type, duration and snapshotPath are ignored and only the video path is kept, while the SDK
     * keeps all of them in the message's video element.
     */
    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        m.filePath = videoFilePath;
        return m;
    }

    /**
     * fileName is ignored in this stub; the SDK keeps it in the message's file element.
     */
    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        V2TIMMessage m = create(V2TIMMessage.V2TIM_ELEM_TYPE_FILE);
        m.filePath = filePath;
        return m;
    }

    private static V2TIMMessage create(int type) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = type;
        m.sender = V2TIMManager.getInstance().getLoginUser();
        return m;
    }

    /** Sends to receiver (C2C) or groupID; the callback gets the message as stored. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        message.userID = receiver;
        message.groupID = groupID;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        JsonObject p = new JsonObject();
        p.addProperty("toUserId", receiver);
        p.addProperty("groupId", groupID);
        p.addProperty("session", im.session());
        try {
            switch (message.elemType) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                    p.addProperty("type", "image");
                    p.addProperty("text", "[图片]");
                    p.addProperty("image", Base64.encodeToString(Files.readAllBytes(new File(message.imageElem.getPath()).toPath()), Base64.NO_WRAP));
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                    boolean video = message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO;
                    p.addProperty("type", video ? "video" : "file");
                    p.addProperty("text", video ? "[视频]" : "[文件]");
                    p.addProperty("image", Base64.encodeToString(Files.readAllBytes(new File(message.filePath).toPath()), Base64.NO_WRAP));
                    break;
                default:
                    p.addProperty("text", message.textElem.getText());
            }
        } catch (Exception e) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            im.post(() -> callback.onError(6004, String.valueOf(e)));
            return message.msgID;
        }
        if (im.getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            im.post(() -> callback.onError(6014, "not logged in"));
            return message.msgID;
        }
        im.call("/im/sendMessage", p, im.token(), new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                V2TIMMessage sent = V2TIMMessage.from(data.getAsJsonObject(), im.getLoginUser());
                message.msgID = sent.msgID;
                message.nickName = sent.nickName;
                message.faceUrl = sent.faceUrl;
                message.timestamp = sent.timestamp;
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
                if (sent.imageElem != null) {
                    message.imageElem = new V2TIMImageElem(message.imageElem.getPath(), sent.imageElem.getUrl());
                }
                callback.onSuccess(message);
            }

            @Override
            public void onError(int code, String desc) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                callback.onError(code, desc);
            }
        });
        // For a new message this returns the empty msgID, because the back end's id is set only
        // later in onSuccess; the SDK returns the message's id here.
        return message.msgID;
    }

    /** The chat with userID, newest first, up to count messages (lastMsg: not used, the stand-in reads from the newest). */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        JsonObject p = new JsonObject();
        p.addProperty("toUserId", userID);
        p.addProperty("pageSize", count);
        im.call("/im/messageList", p, im.token(), new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                List<V2TIMMessage> out = new ArrayList<>();
                for (JsonElement e : data.getAsJsonObject().getAsJsonArray("dataList")) {
                    out.add(V2TIMMessage.from(e.getAsJsonObject(), im.getLoginUser()));
                }
                callback.onSuccess(out);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        V2TIMManager im = V2TIMManager.getInstance();
        JsonObject p = new JsonObject();
        p.addProperty("toUserId", userID);
        im.call("/im/markRead", p, im.token(), new V2TIMValueCallback<JsonElement>() {
            @Override
            public void onSuccess(JsonElement data) {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }
}
