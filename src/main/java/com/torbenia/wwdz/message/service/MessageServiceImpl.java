package com.torbenia.wwdz.message.service;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.ICallBack;
import com.torbenia.wwdz.common.service.MessageService;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.message.model.SystemMessageModel;
import com.torbenia.wwdz.message.uikit.TUIKit;
import com.torbenia.wwdz.message.uikit.base.IMEventListener;
import com.torbenia.wwdz.message.uikit.modules.conversation.ConversationManagerKit;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.List;

/**
 * 消息服务：IM 登录登出、未读数、进聊天
 */
@Route(path = "/message/serviceImpl")
public class MessageServiceImpl implements MessageService {

    private static final String TAG = "MessageServiceImpl";
    private static int systemUnreadNum;

    /**
     * 新消息到达时刷新未读数
     */
    private static final IMEventListener unreadListener = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            refreshUnread();
        }
    };

    @Override
    public void init(Context context) {
    }

    @Override
    public void imLogin(String identifier, String usersig, ICallBack callBack) {
        TUIKit.login(identifier, usersig, new ICallBack() {
            @Override
            public void onSuccess(Object data) {
                EventBusUtil.sendEvent(new EventMessage<>(EventCodes.IM_LOGIN_SUCCESS_REFRESH));
                refreshUnread();
                if (callBack != null) {
                    callBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String module, int errorCode, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(module, errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * 以当前账号登录 IM（签名为账号的 token）；未登录账号时回调失败
     */
    @Override
    public void autoImLogin(ICallBack callBack) {
        AccountService accountService = ServiceUtil.getAccountService();
        if (accountService == null || !accountService.isLogin()) {
            if (callBack != null) {
                callBack.onError(TAG, 6014, "未登录");
            }
            return;
        }
        imLogin(accountService.getUserId(), accountService.getToken(), callBack);
    }

    @Override
    public void imLogout(ICallBack callBack) {
        ConversationManagerKit.getInstance().clear();
        systemUnreadNum = 0;
        EventBusUtil.sendEvent(new EventMessage<>(EventCodes.MESSAGE_UNREAD_COUNT));
        TUIKit.logout(callBack);
    }

    @Override
    public int getImLoginState() {
        return TUIKit.getLoginStatus();
    }

    @Override
    public int getSystemUnreadNum() {
        return systemUnreadNum;
    }

    @Override
    public int getImUnreadNum() {
        return ConversationManagerKit.getInstance().getUnreadTotal();
    }

    @Override
    public int getAllUnreadNum() {
        return getSystemUnreadNum() + getImUnreadNum();
    }

    @Override
    public String getAllUnreadCountText() {
        int num = getAllUnreadNum();
        return num > 99 ? "99+" : String.valueOf(num);
    }

    @Override
    public void toChatAct(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        RouterUtil.get().navigation("/message/activity/chat", bundle);
    }

    @Override
    public void onMsgManagerResume() {
        refreshUnread();
    }

    @Override
    public void onMsgManagerPause() {
    }

    @Override
    public void onMsgManagerInit() {
        TUIKit.addIMEventListener(unreadListener);
    }

    @Override
    public void unInit() {
        TUIKit.removeIMEventListener(unreadListener);
        ConversationManagerKit.getInstance().clear();
    }

    @Override
    public boolean isImInit() {
        return TUIKit.isInit();
    }

    /**
     * 重新统计系统消息与 IM 会话的未读数，完成后发 7001（未读数变化）
     */
    private static void refreshUnread() {
        AccountService accountService = ServiceUtil.getAccountService();
        if (accountService == null || !accountService.isLogin()) {
            return;
        }
        WwdzServiceManager.getInstance().create(IMessageService.class)
                .conversationList()
                .subscribe(new WwdzObserver<WwdzNetResponse<List<SystemMessageModel>>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<List<SystemMessageModel>> response) {
                        int num = 0;
                        if (response.getData() != null) {
                            for (SystemMessageModel model : response.getData()) {
                                num += model.getNum();
                            }
                        }
                        systemUnreadNum = num;
                        refreshImUnread();
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<List<SystemMessageModel>> response) {
                        refreshImUnread();
                    }
                });
    }

    private static void refreshImUnread() {
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            EventBusUtil.sendEvent(new EventMessage<>(EventCodes.MESSAGE_UNREAD_COUNT));
            return;
        }
        ConversationManagerKit.getInstance().loadConversation(new ICallBack() {
            @Override
            public void onSuccess(Object data) {
                EventBusUtil.sendEvent(new EventMessage<>(EventCodes.MESSAGE_UNREAD_COUNT));
            }

            @Override
            public void onError(String module, int errorCode, String errorMsg) {
                EventBusUtil.sendEvent(new EventMessage<>(EventCodes.MESSAGE_UNREAD_COUNT));
            }
        });
    }
}
