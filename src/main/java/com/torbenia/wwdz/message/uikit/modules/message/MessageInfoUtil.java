/*
 * Builds outgoing messages and converts received IM SDK messages into MessageInfo items for the
 * chat list. Outgoing builders wrap an SDK message with a placeholder extra, mark it as own and
 * sending, and leave the id empty. Conversion maps SDK status and element type onto MessageInfo
 * codes. It fills extra from the custom-message preview or from IMCusMsgConstants.getMsgContent.
 * The helpers at the end read signalling payloads as UTF-8 JSON and test single fields.
 */
package com.torbenia.wwdz.message.uikit.modules.message;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.torbenia.wwdz.message.custom.bean.IMCusMsg;
import com.torbenia.wwdz.message.utils.IMCusMsgConstants;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 构建要发送的消息，把 IM 消息转成列表用的 MessageInfo
 */
public class MessageInfoUtil {

    /**
     * Shared builder for outgoing messages: they are marked as own, timestamped now and set to
     * sending; the id stays empty until the SDK assigns one.
     */
    private static MessageInfo build(V2TIMMessage timMessage, int msgType, Object extra, String dataPath) {
        MessageInfo info = new MessageInfo();
        info.setTimMessage(timMessage);
        info.setFromUser(V2TIMManager.getInstance().getLoginUser());
        info.setSelf(true);
        info.setMsgType(msgType);
        info.setExtra(extra);
        info.setDataPath(dataPath);
        // Milliseconds to seconds by integer division, for example 1234567 ms becomes 1234 s.
        info.setMsgTime(System.currentTimeMillis() / 1000);
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        return info;
    }

    public static MessageInfo buildTextMessage(String message) {
        return build(V2TIMManager.getMessageManager().createTextMessage(message), MessageInfo.MSG_TYPE_TEXT, message, null);
    }

    /**
     * @param compressed 图片是否已压缩（已压缩的按原图发送）
     */
    public static MessageInfo buildImageMessage(Uri uri, boolean compressed) {
        // The Uri's path is used both for the SDK image message and as the local path the list
        // loads the image from.
        String path = uri.getPath();
        return build(V2TIMManager.getMessageManager().createImageMessage(path), MessageInfo.MSG_TYPE_IMAGE, "[图片]", path);
    }

    public static MessageInfo buildVideoMessage(String imgPath, String videoPath, int width, int height, long duration) {
        // Duration arrives in milliseconds and the SDK gets whole seconds, so 15500 becomes 15.
        V2TIMMessage timMessage = V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4", (int) (duration / 1000), imgPath);
        return build(timMessage, MessageInfo.MSG_TYPE_VIDEO, "[视频]", videoPath);
    }

    public static MessageInfo buildFileMessage(Uri fileUri) {
        String path = fileUri.getPath();
        // Returns null when the Uri has no path or the file does not exist, so callers must check.
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return build(V2TIMManager.getMessageManager().createFileMessage(path, new File(path).getName()), MessageInfo.MSG_TYPE_FILE, "[文件]", path);
    }

    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage timMessage) {
        if (timMessage == null) {
            return null;
        }
        MessageInfo info = new MessageInfo();
        info.setTimMessage(timMessage);
        // Received messages carry the SDK message id, which lets addMessage drop repeats of the
        // same message.
        info.setId(timMessage.getMsgID());
        info.setFromUser(timMessage.getSender());
        info.setFromNickName(timMessage.getNickName());
        info.setFaceUrl(timMessage.getFaceUrl());
        info.setSelf(timMessage.isSelf());
        info.setRead(timMessage.isRead());
        info.setMsgTime(timMessage.getTimestamp());
        // Only fail and sending are mapped directly; every other SDK status is shown as sent.
        info.setStatus(timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL ? MessageInfo.MSG_STATUS_SEND_FAIL
                : timMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SENDING ? MessageInfo.MSG_STATUS_SENDING : MessageInfo.MSG_STATUS_SEND_SUCCESS);
        switch (timMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
                // Prefers the remote image URL and falls back to the local path when the URL is
                // null.
                info.setDataPath(timMessage.getImageElem().getUrl() != null ? timMessage.getImageElem().getUrl() : timMessage.getImageElem().getPath());
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                info.setMsgType(MessageInfo.MSG_TYPE_VIDEO);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                info.setMsgType(MessageInfo.MSG_TYPE_FILE);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
                IMCusMsg cusMsg = IMCusMsgConstants.getIMCusMsg(timMessage.getCustomElem());
                info.setExtra(cusMsg == null ? "" : cusMsg.getImPreviewText());
                // Returns early so the preview text set just above is not overwritten by the
                // generic content below.
                return info;
            default:
                info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
                break;
        }
        // For text, image, video, file and any other element type, extra is the text returned by
        // IMCusMsgConstants.getMsgContent.
        info.setExtra(IMCusMsgConstants.getMsgContent(timMessage));
        return info;
    }

    /**
     * Keeps the input order and skips null entries.
     */
    public static List<MessageInfo> TIMMessages2MessageInfos(List<V2TIMMessage> timMessages) {
        List<MessageInfo> infos = new ArrayList<>();
        for (V2TIMMessage timMessage : timMessages) {
            MessageInfo info = TIMMessage2MessageInfo(timMessage);
            if (info != null) {
                infos.add(info);
            }
        }
        return infos;
    }

    /**
     * 对方"正在输入"的信令
     */
    public static boolean isTyping(byte[] data) {
        JsonObject json = parse(data);
        // True only when the payload is a JSON object whose userAction field equals 14.
        return json != null && json.has("userAction") && json.get("userAction").getAsInt() == 14;
    }

    /**
     * 只发给在线用户的音视频通话信令
     */
    public static boolean isOnlineIgnoredDialing(byte[] data) {
        JsonObject json = parse(data);
        // True only when businessID is "av_call" and onlineUserOnly is true; a missing field makes
        // it false.
        return json != null && json.has("businessID") && "av_call".equals(json.get("businessID").getAsString())
                && json.has("onlineUserOnly") && json.get("onlineUserOnly").getAsBoolean();
    }

    /**
     * Returns null for anything that is not a JSON object, including bad UTF-8 text or a null
     * array, because every exception is caught.
     */
    private static JsonObject parse(byte[] data) {
        try {
            return JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }
}
