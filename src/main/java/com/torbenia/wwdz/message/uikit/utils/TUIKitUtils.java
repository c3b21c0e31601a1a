/*
 * Decides whether a message should skip notification: only a message whose custom element data
 * MessageInfoUtil classes as typing or online-ignored dialing returns true.
 */
package com.torbenia.wwdz.message.uikit.utils;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.torbenia.wwdz.message.uikit.modules.message.MessageInfoUtil;

public class TUIKitUtils {

    public static boolean ignoreNotification(V2TIMMessage timMessage) {
        // A null message, custom element or data array each returns false, so ordinary messages
        // are not ignored.
        if (timMessage == null) {
            return false;
        }
        V2TIMCustomElem customElem = timMessage.getCustomElem();
        if (customElem == null) {
            return false;
        }

        byte[] data = customElem.getData();
        if (data == null) {
            return false;
        }
        return MessageInfoUtil.isTyping(data) || MessageInfoUtil.isOnlineIgnoredDialing(data);
    }
}
