package com.torbenia.wwdz.message.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torbenia.wwdz.common.service.ICallBack;
import com.torbenia.wwdz.common.service.MessageService;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.message.uikit.TUIKit;

/**
 * 进聊天页前确保 IM 已登录：未登录时先自动登录，登录失败则不进入
 */
@Interceptor(priority = 1)
public class IMInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (!"/message/activity/chat".equals(postcard.getPath()) || TUIKit.getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            callback.onContinue(postcard);
            return;
        }
        MessageService messageService = ServiceUtil.getMessageService();
        messageService.autoImLogin(new ICallBack() {
            @Override
            public void onSuccess(Object data) {
                callback.onContinue(postcard);
            }

            @Override
            public void onError(String module, int errorCode, String errorMsg) {
                ToastUtil.showToast("消息服务连接失败，请稍后再试");
                callback.onInterrupt(new IllegalStateException(module + ":" + errorCode + ":" + errorMsg));
            }
        });
    }

    @Override
    public void init(Context context) {
    }
}
