/*
 * Declares router path strings, mostly shaped "/module/kind/name", where kind is activity,
 * fragment, dialog or serviceImpl, plus the ROUTE_HOST prefix. Fields are grouped by module in
 * declaration order: services, startup, article, personal, product, search, common preview,
 * message, account, hybrid, dialog, live and flutter. Some fields carry @Mapping, whose jumpUrl
 * joins ROUTE_HOST with a short external path. That path often differs from the route itself: the
 * jumpUrl ending "/order/approve" sits on "/personal/activity/realName". Every value here is a
 * compile-time constant, which is what lets ROUTE_HOST be concatenated inside annotation
 * attributes. Across the annotated fields no two jumpUrls are equal.
 */
package com.torbenia.wwdz.common.constant;

import com.torbenia.wwdz.common.router.Mapping;

/**
 * Renaming a field touches only Java references, but changing its string changes the route address
 * itself. Field names don't always match their values: PRODUCT_FRAGMENT_AUCTION_SPECIAL holds a
 * /product/activity/ path, and the real-name hint, pay-password and release PRODUCT_DIALOG_*
 * fields hold /personal/dialog/ paths. When locating a route, go by the string.
 */
public class RoutePaths {

    public static final String ROUTE_HOST = "zdwh://wwdz-b2b";

    /* 服务 */

    // 登录服务
    public static final String ACCOUNT_SERVICE_IMPL = "/account/serviceImpl";

    // h5工具
    public static final String HYBRID_SERVICE_IMPL = "/hybrid/serviceImpl";

    // app 服务
    public static final String APP_MAIN_SERVICE = "/app/mainService";

    // 消息服务
    public static final String MESSAGE_SERVICE_IMPL = "/message/serviceImpl";

    // 动态服务
    public static final String ARTICLE_SERVICE_IMPL = "/article/serviceImpl";

    // 社交服务
    public static final String SOCIAL_SERVICE_IMPL = "/social/serviceImpl";

    // 个人分享
    public static final String SOCIAL_PERSONAL_SHARE = "/social/personalShare";

    // 社交服务(业务)
    public static final String SOCIAL_SERVICE_BUSINESS_IMPL = "/social/serviceBusinessImpl";

    /**
     * 拉起微信
     */
    public static final String SOCIAL_WECHAT = "/social/wechat";
    /* 启动 */

    // 开屏页
    public static final String APP_ACTIVITY_SPLASH = "/app/activity/splash";
    /**
     * 导购页
     */
    public static final String APP_ACTIVITY_GUIDE = "/app/activity/guide";

    // 首页
    @Mapping(jumpUrl = ROUTE_HOST + "/app/home")
    public static final String APP_ACTIVITY_MAIN = "/app/activity/main";

    // 搜索页
    @Mapping(jumpUrl = ROUTE_HOST + "/app/search")
    public static final String SEARCH_ACTIVITY_PAGE = "/search/activity/page";

    /* 动态模块 api */

    // 首页
    public static final String ARTICLE_FRAGMENT_INDEX = "/article/fragment/index";

    // 关注
    public static final String ARTICLE_FRAGMENT_FOLLOW = "/article/fragment/follow";
    /**
     * 孔雀
     */
    public static final String ARTICLE_FRAGMENT_PERSONALITY_HOME = "/article/fragment/personalityPost";

    // 孔雀频道上滑框
    public static final String ARTICLE_DIALOG_TAB_LIST = "/article/dialog/tabList";

    // 未关注
    public static final String ARTICLE_DIALOG_UN_FOLLOW = "/article/dialog/unFollow";

    // 频道拖动
    public static final String ARTICLE_DIALOG_CHANNEL_DRAG = "/article/dialog/channelDrag";

    // 发布动态页面
    @Mapping(jumpUrl = ROUTE_HOST + "/publish/post")
    public static final String ARTICLE_ACTIVITY_PUBLISH_POST = "/article/activity/publishPost";

    // 砍价区
    @Mapping(jumpUrl = ROUTE_HOST + "/bargain/area")
    public static final String ARTICLE_ACTIVITY_BARGAIN_AREA = "/article/activity/bargainArea";

    // 砍价区列表
    public static final String ARTICLE_FRAGMENT_BARGAIN_AREA_CHILD = "/article/fragment/bargainAreaChild";

    // 动态-通讯模块首页（精选页面）
    public static final String ARTICLE_FRAGMENT_COMMUNICATION = "/article/fragment/communication";

    // 动态-通讯模块子列表页面
    public static final String ARTICLE_FRAGMENT_COMMUNICATION_CHILD = "/article/fragment/communicationChild";

    /* 个人中心 api */

    // 个人中心
    public static final String PERSONAL_FRAGMENT_MINE = "/personal/fragment/mine";
    public static final String PERSONAL_FRAGMENT_PERSONALITY_HOME = "/personal/fragment/personalityHome";
    /**
     * Guide fragment next to the personality home, also declared without a jumpUrl.
     */
    public static final String PERSONAL_FRAGMENT_PERSONALITY_GUIDE = "/personal/fragment/personalityGuide";


    // 关注页面
    @Mapping(jumpUrl = ROUTE_HOST + "/follow/list")
    public static final String PERSONAL_ACTIVITY_FOLLOW = "/personal/activity/follow";

    // 个人中心-关注Fragment
    public static final String PERSONAL_FRAGMENT_FOLLOW = "/personal/fragment/follow";

    // 个人中心 - 绑定微信
    public static final String ACCOUNT_ACTIVITY_BIND_WECHAT = "/account/activity/bindWechat";

    // 个人中心 - 实名审核
    @Mapping(jumpUrl = ROUTE_HOST + "/order/approve")
    public static final String PERSONAL_ACTIVITY_REAL_NAME = "/personal/activity/realName";

    // 个人中心 - 提现
    @Mapping(jumpUrl = ROUTE_HOST + "/order/withdraw")
    public static final String PERSONAL_ACTIVITY_WITHDRAWAL = "/personal/activity/withdrawal";

    // 个人中心 - 统一支付 （流水中从底部跳转支付）
    @Mapping(jumpUrl = ROUTE_HOST + "/order/pay")
    public static final String PERSONAL_ACTIVITY_UNIFY_PAY = "/personal/activity/unifyPay";
    // 个人中心 - 店铺收益
    // 收益
    @Mapping(jumpUrl = ROUTE_HOST + "/mine/income")
    public static final String PERSONAL_ACTIVITY_INCOME = "/personal/activity/income";
    /**
     * 孔雀账户互转页
     */
    @Deprecated
    public static final String PERSONAL_ACTIVITY_ACCOUNT_TRANSFER = "/personal/activity/accountTransfer";
    /**
     * 提现金额确认页
     */
    public static final String PERSONAL_ACTIVITY_CONFIRM_WITHDRAWAL = "/personal/activity/confirmWithdrawal";
    /**
     * 个人信息设置页
     */
    public static final String PERSONAL_ACTIVITY_USER_SETTING = "/personal/activity/userSetting";

    /**
     * 设置支付二维码页面
     */
    public static final String PERSONAL_ACTIVITY_SETTING_PAY_CODE = "/personal/activity/settingPayCode";
    /**
     * 设置页
     */
    public static final String PERSONAL_ACTIVITY_SETTING = "/personal/activity/setting";
    /**
     * 个人身份验证页
     */
    public static final String PERSONAL_ACTIVITY_IDENTITY_VERIFY = "/personal/activity/identityVerify";
    /**
     * 个人身份验证Fragment
     */
    public static final String PERSONAL_FRAGMENT_IDENTITY_VERIFY = "/personal/fragment/identityVerify";

    /**
     * 个人中心实名认证页
     */

    public static final String PERSONAL_ACTIVITY_REAL_PERSON_AUTH = "/personal/activity/realPersonAuth";
    /**
     * 关于页
     */
    public static final String PERSONAL_ACTIVITY_ABOUT = "/personal/activity/about";

    /**
     * 个人信息页面
     */
    @Mapping(jumpUrl = ROUTE_HOST + "/personality/home")
    public static final String PERSONAL_ACTIVITY_PERSONALITY_HOME = "/personal/activity/personalityIndex";
    /**
     * 编辑
     */
    public static final String PERSONAL_ACTIVITY_PERSONALITY_SETTING = "/personal/activity/personalitySetting";
    /**
     * 个人隐私H5页
     */
    public static final String PERSONAL_PRIVACY_H5 = "/personal/privacyH5";

    /**
     * 身份认证框
     */
    public static final String PRODUCT_DIALOG_REAL_NAME_HINT = "/personal/dialog/RealNameHint";
    /**
     * 输入支付密码框
     */
    public static final String PRODUCT_DIALOG_INPUT_PAY_PWD = "/personal/dialog/InputPayPwd";

    /**
     * 发布拍品/发动态 弹框
     */
    public static final String PRODUCT_DIALOG_RELEASE = "/personal/dialog/release";

    // 收益明细 收益详情
    @Mapping(jumpUrl = ROUTE_HOST + "/trade/detail")
    public static final String PERSONAL_ACTIVITY_INCOME_DETAIL = "/personal/activity/incomeDetail";

    // 收益明细
    public static final String PERSONAL_FRAGMENT_INCOME = "/personal/fragment/income";

    /* 商品api **/

    //cloudItem 平台商品
    public static final String PRODUCT_FRAGMENT_CLOUD_ITEM = "/product/fragment/cloudItem";

    // 推荐拍品页
    public static final String PRODUCT_FRAGMENT_RECOMMEND = "/product/fragment/recommend";

    // 推荐拍品 二级页
    public static final String PRODUCT_ACTIVITY_RECOMMEND_CHILD = "/product/activity/recommendChild";

    // 拍品详情页
    @Mapping(jumpUrl = ROUTE_HOST + "/auction/detail")
    public static final String PRODUCT_ACTIVITY_AUCTION_DETAIL = "/product/activity/auctionDetail";

    //  我的店铺首页
    @Mapping(jumpUrl = ROUTE_HOST + "/index/shopHome")
    public static final String PRODUCT_ACTIVITY_SHOP_HOME = "/product/activity/shopHome";

    //  拍品回收页面
    public static final String PRODUCT_FRAGMENT_PERSONAL_AUCTION = "/product/fragment/personalAuction";

    // 竞拍铲平规则
    public static final String PRODUCT_DIALOG_AUCTION_RULES = "/product/dialog/AuctionRulesDialog";

    // 拍品操作弹层
    public static final String PRODUCT_DIALOG_AUCTION_PANEL = "/product/dialog/AuctionPanelDialog";

    // 保证金规则
    public static final String PRODUCT_DIALOG_AUCTION_EARNEST_MONEY_RULE = "/product/dialog/AuctionEarnestMoneyRule";

    // 保证金协议
    public static final String PRODUCT_DIALOG_AUCTION_EARNEST_MONEY = "/product/dialog/AuctionEarnestMoney";

    // 新铲平规则
    public static final String PRODUCT_DIALOG_AUCTION_NEW_RULES = "/product/dialog/AuctionNewRulesDialog";

    // 出价记录
    public static final String PRODUCT_DIALOG_AUCTION_RECORD = "/product/dialog/AuctionRecordDialog";
    // 竞拍二级频道页
    @Mapping(jumpUrl = ROUTE_HOST + "/auction/specialHome")
    public static final String PRODUCT_FRAGMENT_AUCTION_SPECIAL = "/product/activity/auctionSpecial";
    // 竞拍关注二级列表
    public static final String PRODUCT_FRAGMENT_AUCTION_FOLLOW_CHILD = "/product/fragment/auctionFollowChild";
    // 竞拍未关注二级列表
    public static final String PRODUCT_FRAGMENT_AUCTION_NOT_FOLLOW = "/product/fragment/auctionNotFollow";
    // 竞拍redux创建
    public static final String PRODUCT_FRAGMENT_AUCTION_HOME = "/product/fragment/auctionHome";
    // 竞拍频道页列表
    public static final String PRODUCT_FRAGMENT_AUCTION_RECOMMEND = "/product/fragment/auctionRecommend";

    // 孔雀竞拍首页
    public static final String PRODUCT_FRAGMENT_AUCTION_HOME_CHILD = "/product/fragment/auctionHomeChild";
    // 孔雀竞拍首页选择分类
    public static final String PRODUCT_FRAGMENT_AUCTION_HOME_CATEGORY = "/product/activity/auctionHomeCategory";
    /* 搜索api */
    // 搜索完成的拍品
    public static final String SEARCH_RESULT_FRAGMENT_AUCTION = "/search/fragment/auction";
    // 搜索完成的用户结果
    public static final String SEARCH_RESULT_FRAGMENT_USER = "/search/fragment/user";


    // 图片预览Fragment
    public static final String COMMON_FRAGMENT_IMAGE_PREVIEW = "/common/fragment/imagePreview";

    // 视频预览Fragment
    public static final String COMMON_FRAGMENT_VIDEO_PREVIEW = "/common/fragment/videoPreview";

    // 视频图片混合预览Content
    public static final String COMMON_ACTIVITY_MEDIA_PREVIEW = "/common/activity/mediaPreview";


    // 聊天框弹层
    public static final String MESSAGE_DIALOG_SEND_ORDER = "/message/dialog/sendOrder";

    // 消息列表二级页面
    @Mapping(jumpUrl = ROUTE_HOST + "/chat/home")
    public static final String MESSAGE_ACTIVITY_CHAT = "/message/activity/chat";

    // 会话列表
    public static final String MESSAGE_FRAGMENT_CHAT = "/message/fragment/chat";

    // 聊天
    public static final String MESSAGE_FRAGMENT_INDEX = "/message/fragment/index";

    // 本地路由相关
    public static final String AROUTER_ROUTEKIT = "/efficiency/routekit";

    /* 账号登录模块 */

    //登录
    @Mapping(jumpUrl = ROUTE_HOST + "/login")
    public static final String ACCOUNT_ACTIVITY_LOGIN = "/account/activity/login";

    //手机登录
    public static final String ACCOUNT_ACTIVITY_PHONE_LOGIN = "/account/activity/phoneLogin";

    //h5
    public static final String HYBRID_ACTIVITY_H5 = "/hybrid/activity/h5";
    /**
     * Fragment counterpart of HYBRID_ACTIVITY_H5 in the /hybrid module; neither declares a
     * jumpUrl. The ROUTE_SCHEME_APP_WEB_VIEW field below is a single-segment path outside the
     * "/module/kind/name" shape.
     */
    public static final String HYBRID_FRAGMENT_H5 = "/hybrid/fragment/h5";

    // 孔雀H5
    public static final String ROUTE_SCHEME_APP_WEB_VIEW = "/appWebView";

    // dialog
    @Mapping(jumpUrl = ROUTE_HOST + "/dialog/page")
    public static final String DIALOG_PAGE = "/dialog/page";

    // app相关
    public static final String COMMON_ACTIVITY_CAPTURE = "/common/activity/capture";
    /**
     * 表情选择 fragment
     */
    public static final String BASE_FRAGMENT_EMOJI = "/base/fragment/emoji";

    // 直播Fragment
    public static final String LIVE_FRAGMENT_HOME = "/live/fragment/homePage";

    // 直播主页
    @Mapping(jumpUrl = ROUTE_HOST + "/live/home")
    public static final String LIVE_ACTIVITY_HOME = "/live/activity/homePage";

    // 直播推流
    @Mapping(jumpUrl = ROUTE_HOST + "/live/pusher")
    public static final String LIVE_ACTIVITY_PUSHER = "/live/activity/pusher";

    //flutter
    @Mapping(jumpUrl = ROUTE_HOST + "/flutter/page")
    public static final String FLUTTER_PAGE = "/flutter/page";
    /**
     * 服务页
     */
    @Mapping(jumpUrl = "zdwh://wwdz-b2b/ext/service")
    public static final String ACCOUNT_ACTIVITY_SERVICE = "/account/activity/service";
    public static final String COMMON_UPDATE = "/common/update";
}
