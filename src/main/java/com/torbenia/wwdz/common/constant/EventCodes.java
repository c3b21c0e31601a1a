/*
 * Holds int codes that tag app events, grouped by their leading digit: 1xxx for main-screen tabs,
 * 2xxx for login state, 3000 for auction bids, 4xxx for the personal center and payment, 5001 for
 * the H5 countdown, 6xxx for WeChat, Weibo and Alipay callbacks, 7xxx for messaging and IM, and
 * 8xxx for posts and dialogs. Every value in the class is distinct, but nothing enforces this, so
 * check a new code by hand against the whole list.
 */
package com.torbenia.wwdz.common.constant;

/**
 * Declaration order doesn't follow the numbers (6010 comes before 6001, 8001 before 8000), so scan
 * every field, not just the neighbours, when picking a free value.
 */
public class EventCodes {
    /**
     * 设置默认展示的Tab
     */
    public static final int MAIN_TAB_INDEX_RESET_CODE = 1001;
    /**
     * 菜单显示导购
     */
    public static final int MAIN_SHOW_SHOP_GUIDE = 1002;
    /**
     * 登录成功
     */
    public static final int LOGIN_SUCCESS_CODE = 2001;
    /**
     * Pairs with LOGIN_SUCCESS_CODE in the 2xxx login-state range.
     */
    public static final int LOGOUT_SUCCESS_CODE = 2002;

    /**
     * 提现成功
     */
    public static final int PERSONAL_WITHDRAW_SUCCESS_REFRESH_CODE = 4001;
    /**
     * Sits in the 4xxx personal-center range, kept apart from the payment-result codes.
     */
    public static final int SET_PAY_PASSWORD_SUCCESS_CODE = 4002;
    /**
     * Payment result for the personal range; the channel-specific success codes,
     * WX_PAY_SUCCESS_CODE (6003) and ALIPAY_PAY_SUCCESS_CODE (6010), live in the 6xxx range
     * instead.
     */
    public static final int PAY_RESULT_SUCCESS_CODE = 4003;
    /**
     * 刷新个人中心数据
     */
    public static final int PERSONAL_REFRESH_DATA = 4004;

    /**
     * 刷新个人中心首页数据，不改变当前tab
     */
    public static final int PERSONAL_REFRESH_HOME = 4005;

    /**
     * 刷新webview
     */
    public static final int REFRESH_WEBVIEW = 4006;
    /**
     * 支付宝支付成功
     */
    public static final int ALIPAY_PAY_SUCCESS_CODE = 6010;
    /**
     * 微信授权成功
     */
    public static final int WX_AUTH_LOGIN_SUCCESS_CODE = 6001;
    /**
     * Kept apart from 6001, the login authorisation code.
     */
    public static final int WX_AUTH_BIND_SUCCESS_CODE = 6002;

    /**
     * 微信支付成功
     */
    public static final int WX_PAY_SUCCESS_CODE = 6003;
    /**
     * 微信分享成功
     */
    public static final int WX_SHARE_SUCCESS_CODE = 6004;
    /**
     * 跳转微信小程序
     */
    public static final int WX_MINI_PROGRAM_CODE = 6005;
    /**
     * 微信订阅消息
     */
    public static final int WX_SUBSCRIBE_MESSAGE_CODE = 6006;
    /**
     * 微博授权成功
     */
    public static final int WEIBO_AUTH_SUCCESS_CODE = 6007;
    /**
     * 微博授权失败
     */
    public static final int WEIBO_AUTH_FAIL_CODE = 6008;
    /**
     * 微博分享成功
     */
    public static final int WEIBO_SHARE_SUCCESS_CODE = 6009;

    /**
     * 消息模块
     */
    public static final int MESSAGE_UNREAD_COUNT = 7001;
    /**
     * 消息im云信刷新
     */
    public static final int MESSAGE_IM_REFRESH = 7002;
    /**
     * 未读消息刷新
     */
    public static final int UNREAD_MSG_REFRESH_CODE = 7003;

    /**
     * 登录成功刷新作品未读数
     */
    public static final int IM_LOGIN_SUCCESS_REFRESH = 7004;

    /**
     * IM登出
     */
    public static final int IM_CONVERSATION_LOGOUT_CODE = 7006;

    /**
     * 更新IM会话列表申请
     */
    public static final int IM_CONVERSION_LIST_REFRESH = 7007;

    /**
     * 强制下线
     */
    public static final int IM_FORCE_OFFLINE_CODE = 7008;
    /**
     * 动态发表成功后刷新首页
     */
    public static final int ARTICLE_POST_SUCCESS_REFERSH_HOME = 8001;
    /**
     * 弹窗关闭
     */
    public static final int DIALOG_CLOSE = 8000;

    /**
     * 竞拍出价成功
     */
    public static final int AUCTION_BID_SUCCESS = 3000;

    /**
     * H5 倒计时结束
     */
    public static final int H5_COUNTDOWN_CODE = 5001;
}
