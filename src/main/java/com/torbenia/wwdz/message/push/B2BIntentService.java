/*
 * Receives callbacks from the igexin push SDK and turns them into app actions. A pass-through
 * payload is decoded as JSON into a PushMsgBean and reported as an exposure event. When the bean
 * has other data, it is shown as a local notification whose click intent targets
 * NotificationClickReceiver. The SDK client ID is stored through WwdzSPUtils under "clientid". A
 * vendor device token has its brand prefix removed and is handed to ThirdPushTokenMgr, which is
 * then told to push it to the IM SDK. The remaining callbacks only call log, whose body is empty,
 * so they have no effect.
 */
package com.torbenia.wwdz.message.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.tencent.imsdk.utils.IMFunc;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.message.push.model.PushMsgBean;
import com.torbenia.wwdz.message.push.util.ThirdPushTokenMgr;
import com.torbenia.wwdz.message.utils.NotifyUtil;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

public class B2BIntentService extends GTIntentService {

    private static final String TAG = "WwdzIntentService -- >";

    public static final String NOTIFY_ACTION = "push_notification";

    /**
     * Nests the bean in a Bundle under PUSH_MSG_OBJ and the bundle in the intent under
     * PUSH_MSG_BUNDLE. NotificationClickReceiver reads both keys back, so they must stay in step.
     */
    private void notifyMsg(Context context, PushMsgBean pushMsgObj) {

        Intent intent = new Intent(context, NotificationClickReceiver.class);
        intent.setAction(NOTIFY_ACTION);
        Bundle bundle = new Bundle();
        bundle.putSerializable(NotificationClickReceiver.PUSH_MSG_OBJ, pushMsgObj);
        intent.putExtra(NotificationClickReceiver.PUSH_MSG_BUNDLE, bundle);

        NotifyUtil.getInstance().notifyMsg(context, intent, pushMsgObj.getTitle(), pushMsgObj.getContent());
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        log("onReceiveServicePid:" + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        log("onReceiveMessageData:GTTransmitMessage = " + gtTransmitMessage);
        // 透传消息的处理
        if (gtTransmitMessage == null || gtTransmitMessage.getPayload() == null) {
            return;
        }
        byte[] payload = gtTransmitMessage.getPayload();
        // Decodes the payload bytes with the platform default charset.
        String pushMsg = new String(payload);

        Gson gson = new Gson();
        PushMsgBean pushMsgObj = gson.fromJson(pushMsg, PushMsgBean.class);
        //曝光
        TrackUtil.get().report().doReport().addPushExposeEvent(pushMsg);
        // The exposure event above is reported for every parsed payload, but a notification is
        // shown only when otherData is present.
        if (pushMsgObj.getOtherData() != null) {
            notifyMsg(context, pushMsgObj);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        log("onReceiveClientId:onReceiveClientId = " + clientId);
        WwdzSPUtils.get().putString("clientid", clientId);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        log("onReceiveOnlineState:online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        log("onReceiveCommandResult:GTCmdMessage = " + gtCmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        log("onNotificationMessageArrived:GTNotificationMessage = " + gtNotificationMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        log("onNotificationMessageClicked:GTNotificationMessage = " + gtNotificationMessage);
    }

    @Override
    public void onReceiveDeviceToken(Context context, String token) {
        super.onReceiveDeviceToken(context, token);
        log("onReceiveDeviceToken:deviceToken = " + token);
        // If the device matches none of the listed brands, the empty string is what gets stored
        // and pushed. On a Huawei device, for example, "HW_abc" becomes "abc". replace removes
        // every occurrence of the marker, not only a leading one.
        String opToken = "";
        if (IMFunc.isBrandHuawei()) {
            opToken = token.replace("HW_", "");
        } else if (IMFunc.isBrandXiaoMi()) {
            opToken = token.replace("XM_", "");
        } else if (IMFunc.isBrandOppo() || ThirdPushTokenMgr.isBrandOnePlus()) {
            opToken = token.replace("OP_", "");
        } else if (IMFunc.isBrandVivo()) {
            opToken = token.replace("VV_", "");
        }
        //设置第三方TOKEN
        log("onReceiveDeviceToken:token = " + opToken);
        // The token must be stored before setPushTokenToTIM runs, which is why the two calls come
        // in this order.
        ThirdPushTokenMgr.getInstance().setThirdPushToken(opToken);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }

    /**
     * Empty body. Callers, including NotificationClickReceiver, still build the message string,
     * but nothing is written.
     */
    public static void log(String msg) {
    }
}
