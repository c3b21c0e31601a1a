/*
 * Defines custom message type codes and helpers for IM messages: getIMCusMsg decodes a custom
 * element's bytes as UTF-8 JSON into an IMCusMsg, getIMCusMsgType reads its type code for
 * comparison with the constants here, and getMsgContent builds a short preview string for any
 * message.
 */
package com.torbenia.wwdz.message.utils;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.torbenia.wwdz.message.custom.bean.IMCusMsg;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import java.nio.charset.StandardCharsets;

public class IMCusMsgConstants {
    /**
     * 直播聊天，在线人数统计消息
     */
    public static final String LIVE_ROOM_USER_NUM = "1003";

    /**
     * 直播聊天，直播间清屏
     */
    public static final String LIVE_CLEAR_SCREEN = "2220";

    /**
     * 直播聊天，关闭直播间
     */
    public static final String LIVE_CLOSE = "2221";

    public static final String CUSTOM_MSG_TYPE_O_BUY = "2251";

    public static final String CUSTOM_MSG_TYPE_SEND_ORDER = "2253";

    public static IMCusMsg getIMCusMsg(V2TIMCustomElem customElem) {
        // customElem and its data must be non-null; the bytes are read as UTF-8 before
        // WwdzGsonUtils parses them.
        String customStr = new String(customElem.getData(), StandardCharsets.UTF_8);
        return WwdzGsonUtils.getBean(customStr, IMCusMsg.class);
    }

    public static String getIMCusMsgType(IMCusMsg cusMsg) {
        return cusMsg.getType();
    }

    public static String getMsgContent(V2TIMMessage timMessage) {
        String content = "";
        switch (timMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                // Custom messages share the text branch, so they give the text element's content
                // when isNotEmpty finds one, and "" otherwise.
                if (WwdzCommonUtils.isNotEmpty(timMessage.getTextElem())) {
                    content = timMessage.getTextElem().getText();
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                // Media kinds give fixed bracketed labels rather than their content.
                content = "[图片]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                content = "[语音]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                content = "[视频]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                content = "[文件]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                content = "[自定义表情]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS:
            // Group tips and any unlisted element type give an empty preview.
            default:
                content = "";
                break;
        }
        return content;
    }
}
