/*
 * Reacts to IM SDK events for the whole app: on a forced logout it broadcasts an event and asks
 * the user on the top page whether to log in again. For incoming messages from others, custom
 * messages go to merged push data and all other types to merged push plus notification handling.
 */
package com.torbenia.wwdz.message.uikit;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.message.push.PushTopDataUtil;
import com.torbenia.wwdz.message.uikit.base.IMEventListener;
import com.torbenia.wwdz.message.utils.IMPushUtils;

public class IMGlobalListener extends IMEventListener {
    private static final String TAG = "IMGlobalListener";

    @Override
    public void onForceOffline() {
        super.onForceOffline();
        //在其他端登录，自动登出该端
        try {
            // The event is posted before the dialog is built, so listeners are notified even if
            // showing the dialog fails.
            EventBusUtil.sendEvent(new EventMessage<>(EventCodes.IM_FORCE_OFFLINE_CODE));
            WwdzCommonDialog.newInstance()
                    .setContent("聊天服务已在其它终端登录，是否重新登录？")
                    .setLeftAction("取消")
                    .setCommonAction("确认")
                    .setCommonActionListener(dialog -> {
                        // The message service may be absent, in which case confirming does
                        // nothing.
                        if (ServiceUtil.getMessageService() != null) {
                            ServiceUtil.getMessageService().autoImLogin(null);
                        }
                    })
                    .setCanDismissOutSide(false)
                    .setCanCancel(false)
                    .show(PageStackManager.getInstance().getTopActivity());
        }catch (Exception e){
            // Any failure here is reported under TAG instead of leaving the callback.
            ExceptionUploadUtil.addException(TAG,e);
        }
    }

    @Override
    public void onNewMessage(V2TIMMessage msg) {
        super.onNewMessage(msg);
        // Messages sent by this user are skipped, so they never produce push data or
        // notifications.
        if(!msg.isSelf()){
            if(msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM){
                //自定义合单
                PushTopDataUtil.addCusIMPushData(msg);
            }else {
                //合单+通知栏
                IMPushUtils.handleNewMessageArrived(msg);
            }
        }
    }
}
