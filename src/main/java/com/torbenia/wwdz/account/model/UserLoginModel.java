/*
 * Holds a login response: a status, a token and a WechatInfo object, each with a plain getter and
 * setter. BindWeChatContact saves LOGIN_STATUS_NORMAL after a successful WeChat bind.
 */
package com.torbenia.wwdz.account.model;

public class UserLoginModel {

    // 正常登录
    public static final int LOGIN_STATUS_NORMAL = 0;
    // 没有手机
    public static final int LOGIN_STATUS_NO_PHONE = 1;
    // 没有微信
    public static final int LOGIN_STATUS_NO_WECHAT = 2;

    /**
     * Defaults to 0, which equals LOGIN_STATUS_NORMAL, when it is never set.
     */
    private int loginStatus;
    private String token;
    private WechatInfo wechatInfo;

    public int getLoginStatus() {
        return loginStatus;
    }

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public WechatInfo getWechatInfo() {
        return wechatInfo;
    }

    public void setWechatInfo(WechatInfo wechatInfo) {
        this.wechatInfo = wechatInfo;
    }
}
