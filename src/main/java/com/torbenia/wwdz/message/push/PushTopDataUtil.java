/*
 * Builds an in-app top banner for an incoming custom IM message. The banner uses the sender's
 * avatar and nickname, links to a chat with the sender, and adds a description chosen by the
 * custom message type. It is shown on the current activity through PushTopNoticeUtil only when
 * IMMsgFilter accepts that type.
 */
package com.torbenia.wwdz.message.push;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.message.custom.bean.IMCusMsg;
import com.torbenia.wwdz.message.push.model.CusPushBody;
import com.torbenia.wwdz.message.utils.IMCusMsgConstants;
import com.torbenia.wwdz.message.utils.IMMsgFilter;

public class PushTopDataUtil {

    /**
     * 添加消息推送悬浮数据
     */
    public static void addCusIMPushData(V2TIMMessage v2TIMMessage) {

        IMCusMsg cusIMMsg = IMCusMsgConstants.getIMCusMsg(v2TIMMessage.getCustomElem());
        String sender = v2TIMMessage.getSender();
        CusPushBody pushBody = new CusPushBody();
        pushBody.setImage(v2TIMMessage.getFaceUrl());
        pushBody.setTitle(v2TIMMessage.getNickName());
        // The sender ID is appended unencoded. Sender "u1", for example, yields
        // "/message/activity/chat?userId=u1".
        pushBody.setJumpUrl("/message/activity/chat?userId=" + sender);

        //吐出消息推送
        if (IMMsgFilter.isCusPushMsg(cusIMMsg.getType())) {
            // A type that passes the filter but matches neither constant leaves the description
            // unset, and the banner is still shown.
            switch (cusIMMsg.getType()) {
                case IMCusMsgConstants.CUSTOM_MSG_TYPE_O_BUY:
                    pushBody.setDesc("给您发了1条求购消息");
                    break;
                case IMCusMsgConstants.CUSTOM_MSG_TYPE_SEND_ORDER:
                    pushBody.setDesc("给您发了1条订单消息");
                    break;
            }
            PushTopNoticeUtil.get().showNotice(PageStackManager.getInstance().currentActivity(), pushBody);
        }
    }
}
