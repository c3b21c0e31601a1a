/*
 * ARouter interceptor at priority 1 that acts only on "/message/activity/chat". If an account
 * service exists and reports no login, navigation is interrupted. Otherwise, if the IM status is
 * logout and a message service exists, an IM auto-login is requested before navigation continues.
 * Every other path passes through unchanged.
 */
package com.torbenia.wwdz.message.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.exception.HandlerException;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.message.uikit.TUIKit;

/**
 * 进聊天页需要登录：未登录时去登录并拦截；已登录而 IM 未登录时发起 IM 自动登录
 */
@Interceptor(priority = 1)
public class IMInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if ("/message/activity/chat".equals(postcard.getPath())) {
            AccountService accountService = ServiceUtil.getAccountService();
            // A null account service does not block, so navigation continues in that case.
            if (accountService != null && !accountService.checkLogin()) {
                callback.onInterrupt(new HandlerException("未登录，不能进入聊天"));
                return;
            }
            if (TUIKit.getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGOUT && ServiceUtil.getMessageService() != null) {
                // The callback is null, so navigation continues as soon as this call returns,
                // without a login result.
                ServiceUtil.getMessageService().autoImLogin(null);
            }
        }
        // ARouter needs onContinue or onInterrupt on every path; otherwise the navigation never
        // completes.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
