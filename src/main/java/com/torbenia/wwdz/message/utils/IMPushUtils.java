/*
 * Turns a newly arrived IM message into an alert for the user. Group messages, and messages that
 * TUIKitUtils says to ignore, are dropped. The rest get a chat route built from the sender's id
 * and a text built by IMCusMsgConstants. In the foreground the alert is a top banner over the
 * current activity. In the background it becomes a system notification whose click intent carries
 * the same route inside a PushMsgBean.
 */
package com.torbenia.wwdz.message.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.message.push.B2BIntentService;
import com.torbenia.wwdz.message.push.NotificationClickReceiver;
import com.torbenia.wwdz.message.push.PushTopNoticeUtil;
import com.torbenia.wwdz.message.push.model.CusPushBody;
import com.torbenia.wwdz.message.push.model.PushMsgBean;
import com.torbenia.wwdz.message.uikit.utils.TUIKitUtils;

/**
 * IM 单聊新消息的提醒：应用在前台时顶部弹出，在后台时发到通知栏；点开进入与发送者的聊天
 */
public class IMPushUtils {

    public static void handleNewMessageArrived(V2TIMMessage msg) {
        // 群消息（直播间聊天）没有对应的单聊，不提醒
        if (msg.getGroupID() != null || TUIKitUtils.ignoreNotification(msg)) {
            return;
        }
        // Both branches carry this route, so either alert leads to the chat with the sender.
        String jumpUrl = "/message/activity/chat?userId=" + msg.getSender();
        String content = IMCusMsgConstants.getMsgContent(msg);
        if (AppUtils.isAppForeground()) {
            CusPushBody pushBody = new CusPushBody();
            pushBody.setImage(msg.getFaceUrl());
            pushBody.setTitle(msg.getNickName());
            pushBody.setDesc(content);
            pushBody.setJumpUrl(jumpUrl);
            // The message timestamp is in seconds, and times 1000 gives milliseconds: 1500000000
            // becomes 1500000000000.
            pushBody.setBizTime(msg.getTimestamp() * 1000);
            PushTopNoticeUtil.get().showNotice(PageStackManager.getInstance().currentActivity(), pushBody);
        } else {
            // No activity is used in this branch, so the application context builds both the
            // intent and the notification.
            Context context = AppUtil.get().getApplication();
            PushMsgBean pushMsgBean = new PushMsgBean();
            pushMsgBean.setTitle(msg.getNickName());
            pushMsgBean.setContent(content);
            PushMsgBean.OtherDataBean otherData = new PushMsgBean.OtherDataBean();
            otherData.setMsgType(NotifyActionUtil.NotifyActionConstants.DEFAULT_PUSH_MSG_TYPE);
            otherData.setJumpUrl(jumpUrl);
            pushMsgBean.setOtherData(otherData);
            Intent intent = new Intent(context, NotificationClickReceiver.class);
            intent.setAction(B2BIntentService.NOTIFY_ACTION);
            Bundle bundle = new Bundle();
            bundle.putSerializable(NotificationClickReceiver.PUSH_MSG_OBJ, pushMsgBean);
            intent.putExtra(NotificationClickReceiver.PUSH_MSG_BUNDLE, bundle);
            NotifyUtil.getInstance().notifyMsgIM(context, intent, msg.getNickName(), content, IMConfigHelper.getInstance().getCustomAlertSound());
        }
    }
}
