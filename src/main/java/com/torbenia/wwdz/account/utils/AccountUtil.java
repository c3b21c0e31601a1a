/*
 * Singleton that keeps login state in storage: a token, a login status and the user info as JSON,
 * so every read goes back to storage. checkLogin sends a user who is not logged in to the login
 * route and parks a runnable; loginSuccess then refreshes the user info, posts the login event and
 * runs that runnable. logout clears storage, logs out of IM and posts the logout event, while
 * refreshToken and refreshUserInfo update storage from the account API.
 */
package com.torbenia.wwdz.account.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.account.model.UserInfoModel;
import com.torbenia.wwdz.account.model.api.AccountServiceApi;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.ICallBack;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

/**
 * @Description: 登录态：token、登录状态、用户信息，保存在 SharedPreferences
 * Events: 2001 登录成功, 2002 退出登录.
 */
public class AccountUtil {
    private static final String TAG = "AccountUtil";
    private static final String SP_USER_TOKEN = "account_user_token";
    private static final String SP_LOGIN_STATUS = "account_login_status";
    private static final String SP_USER_INFO = "account_user_info";

    private static volatile AccountUtil instance;
    // 登录成功后要执行的操作（checkLogin(Runnable) 未登录时记下）
    private Runnable loginRunnable;

    /**
     * Double-checked locking; volatile ensures other threads see a fully constructed instance.
     */
    public static AccountUtil get() {
        if (instance == null) {
            synchronized (AccountUtil.class) {
                if (instance == null) {
                    instance = new AccountUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 有 token 且不在绑定流程中（登录状态为 0）才算已登录
     */
    public boolean isLogin() {
        // A missing status reads as 0, so then only the token matters; e.g. token "abc" with
        // status 1 is not logged in.
        return !TextUtils.isEmpty(getToken()) && WwdzSPUtils.get().getInt(SP_LOGIN_STATUS, 0) == 0;
    }

    public boolean checkLogin() {
        return checkLogin(null);
    }

    /**
     * 未登录时打开登录页，登录成功后执行 runnable
     */
    public boolean checkLogin(Runnable runnable) {
        if (isLogin()) {
            return true;
        }
        // A later call replaces any pending runnable, and checkLogin() passes null, clearing it.
        loginRunnable = runnable;
        RouterUtil.get().navigation("/account/activity/login");
        return false;
    }

    public void saveUserToken(String token) {
        // Null is stored as an empty string, which isLogin treats as logged out.
        WwdzSPUtils.get().putString(SP_USER_TOKEN, token == null ? "" : token);
    }

    public void saveLoginStatus(int loginStatus) {
        WwdzSPUtils.get().putInt(SP_LOGIN_STATUS, loginStatus);
    }

    public String getToken() {
        return WwdzSPUtils.get().getString(SP_USER_TOKEN, "");
    }

    @Nullable
    public UserInfoModel getUserInfo() {
        String json = WwdzSPUtils.get().getString(SP_USER_INFO, "");
        // Parsed from JSON on every call; empty storage yields null.
        return TextUtils.isEmpty(json) ? null : WwdzGsonUtils.getBean(json, UserInfoModel.class);
    }

    public String getUserId() {
        // Each getter below reads and parses the stored JSON twice, and returns an empty string, 0
        // or false when nothing is stored.
        return getUserInfo() == null ? "" : getUserInfo().getUserId();
    }

    public String getUnick() {
        return getUserInfo() == null ? "" : getUserInfo().getUnick();
    }

    public String getUname() {
        return getUserInfo() == null ? "" : getUserInfo().getUname();
    }

    public String getPhone() {
        return getUserInfo() == null ? "" : getUserInfo().getPhone();
    }

    public String getAvatar() {
        return getUserInfo() == null ? "" : getUserInfo().getAvatar();
    }

    public String getShopId() {
        return getUserInfo() == null ? "" : getUserInfo().getShopId();
    }

    public boolean isVipPlayer() {
        return getUserInfo() != null && getUserInfo().getUserPlayerLevel() > 0;
    }

    public int getIsTagInfo() {
        return getUserInfo() == null ? 0 : getUserInfo().getIsTagInfo();
    }

    /**
     * 客服会话标题
     */
    public String getServiceTitle() {
        return "在线客服";
    }

    /**
     * 登录完成：拉取用户信息（到后登录 IM），通知各页面（2001），执行登录前记下的操作
     */
    public void loginSuccess() {
        // Asynchronous; IM login runs only after the user info arrives, and not at all when the
        // token is empty, because refreshUserInfo then returns without calling back.
        refreshUserInfo(new ICallBack() {
            @Override
            public void onSuccess(Object data) {
                ServiceUtil.getMessageService().autoImLogin(null);
            }

            @Override
            public void onError(String errorMsg, int errorCode, String data) {
            }
        });
        // Sent right away, before the user info request finishes, so listeners may still read the
        // previous stored info or none.
        EventBusUtil.sendEvent(new EventMessage<>(EventCodes.LOGIN_SUCCESS_CODE));
        Runnable runnable = loginRunnable;
        // Cleared before running, so a runnable that calls checkLogin again can park a new one
        // without it being wiped.
        loginRunnable = null;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * 清除 token、登录状态和用户信息
     */
    public void cleanAll() {
        // The pending loginRunnable is left as it is.
        WwdzSPUtils.get().removeKey(SP_USER_TOKEN);
        WwdzSPUtils.get().removeKey(SP_LOGIN_STATUS);
        WwdzSPUtils.get().removeKey(SP_USER_INFO);
    }

    public void logout() {
        // Storage is cleared before the event, so listeners already see isLogin() as false.
        cleanAll();
        ServiceUtil.getMessageService().imLogout(null);
        EventBusUtil.sendEvent(new EventMessage<>(EventCodes.LOGOUT_SUCCESS_CODE));
    }

    public void refreshToken() {
        if (!isLogin()) {
            // Nothing is requested unless isLogin holds, so a token in the binding flow (status
            // not 0) is not refreshed.
            return;
        }
        WwdzServiceManager.getInstance().create(AccountServiceApi.class)
                .refreshToken()
                .subscribe(new WwdzObserver<WwdzNetResponse<String>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<String> response) {
                        LogUtils.e(TAG + " refreshToken: " + NetErrorUtil.getErrorMessage(response));
                    }

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<String> response) {
                        // An empty token in the response keeps the current one.
                        if (response.isSuccess() && !TextUtils.isEmpty(response.getData())) {
                            saveUserToken(response.getData());
                        }
                    }
                });
    }

    /**
     * 拉取并保存用户信息，callback 可为 null
     */
    public void refreshUserInfo(@Nullable ICallBack callBack) {
        // The token is captured here so the response can be matched to the account that asked for
        // it.
        String token = getToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        WwdzServiceManager.getInstance().create(AccountServiceApi.class)
                .queryMyInfo()
                .subscribe(new WwdzObserver<WwdzNetResponse<UserInfoModel>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<UserInfoModel> response) {
                        if (callBack != null) {
                            // A missing response is reported with code -1.
                            callBack.onError(NetErrorUtil.getErrorMessage(response), response == null ? -1 : response.getCode(), "");
                        }
                    }

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<UserInfoModel> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            // 请求期间已退出或换了账号时不保存
                            if (token.equals(getToken())) {
                                WwdzSPUtils.get().putString(SP_USER_INFO, WwdzGsonUtils.toJson(response.getData()));
                            }
                            // The callback still gets the data when it was not saved.
                            if (callBack != null) {
                                callBack.onSuccess(response.getData());
                            }
                        } else if (callBack != null) {
                            // A response flagged unsuccessful or carrying no data goes to onError
                            // with the server's message and code.
                            callBack.onError(response.getMessage(), response.getCode(), "");
                        }
                    }
                });
    }
}
