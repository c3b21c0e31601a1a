/*
 * Handles a tap on a push notification: only the two message types in NotifyActionConstants open
 * the payload's jump URL, and every other type does nothing.
 */
package com.torbenia.wwdz.message.utils;

import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.message.push.model.PushMsgBean;

public class NotifyActionUtil {

    public interface NotifyActionConstants {
        int DEFAULT_PUSH_MSG_TYPE = -100;

        int DEFAULT_JUMP_URL = 999;
    }

    /**
     * 通知栏点击事件
     *
     * @param pushMsgBean 通知对象
     */
    public static void toJump(PushMsgBean pushMsgBean) {
        // Both pushMsgBean and its other data are dereferenced without checks, so neither may be
        // null.
        PushMsgBean.OtherDataBean otherData = pushMsgBean.getOtherData();
        int msgType = otherData.getMsgType();
        switch (msgType) {
            case NotifyActionConstants.DEFAULT_PUSH_MSG_TYPE:
            case NotifyActionConstants.DEFAULT_JUMP_URL:
                String jumpUrl = otherData.getJumpUrl();
                JumpUrlSpliceUtil.toJumpUrl(jumpUrl);
                break;
            default:
                break;
        }
    }
}
