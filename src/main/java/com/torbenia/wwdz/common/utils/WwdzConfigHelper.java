/*
 * Names the keys of the app's remote configuration and forwards lookups to
 * com.torbenia.wwdz.config.WwdzConfigHelper, supplying the application from AppUtil so callers
 * need no Context. Callers pass one of these constants to getConfig for string values or to
 * switchEnable for boolean switches. The helper keeps no state of its own.
 */
package com.torbenia.wwdz.common.utils;

import com.torbenia.wwdz.common.AppUtil;

public class WwdzConfigHelper {

    /**
     * The lookup uses each constant's string value, not its Java name, so values must match the
     * configuration source character for character. Case differs between entries, as in
     * enableRecharge versus EnableFansLevel, so no normalisation may be applied.
     */
    public static final String KEY_enableWwdzCompressor = "enableWwdzCompressor";


    public static final String KEY_enableSignRecord = "enableSignRecord";

    public static final String KEY_enableImageHttp = "enableImageHttp";
    public static final String KEY_enableImageWebp = "enableImageWebp";
    public static final String KEY_enableImageSize = "enableImageSize";

    public static final String KEY_enableRecharge = "enableRecharge";
    public static final String KEY_LiveShareWeexUrl = "LiveShareWeexUrl";
    public static final String KEY_GoodsShareWeexUrl = "GoodsShareWeexUrl";
    public static final String KEY_PostAuctionUrl = "postAuctionUrl";
    public static final String KEY_shopCardWeexUrl = "shopCardWeexUrl";

    /**
     * The value here is camel case, isLiveGiftHeight2Row, although the constant is upper case.
     */
    public static final String KEY_IS_LIVE_GIFT_HEIGHT_2ROW = "isLiveGiftHeight2Row";

    public static final String KEY_IdentifyReportWeexUrl = "IdentifyReportWeexUrl";
    public static final String KEY_IdentifyLiveShareWeexUrl = "IdentifyLiveShareWeexUrl";
    public static final String KEY_HomeRecommendTabCache = "HomeRecommendTabCache";
    public static final String KEY_ENABLE_FANS_LEVEL = "EnableFansLevel";
    public static final String KEY_ACCOUNT_LOG_ENABLE = "AccountLogEnable";

    public static final String KEY_FLUTTER_ENABLE = "FlutterEnable";
    public static final String KEY_FLUTTER_SHARE_ENABLE = "flutterGoodsDetailShareEnable";
    public static final String KEY_FLUTTER_SHOP_CARD_SHARE_ENABLE = "flutterShopCardShareEnable";
    public static final String KEY_FLUTTER_LIVE_SHARE_ENABLE = "flutterLiveShareEnable";

    public static final String KEY_FLUTTER_AUCTION = "auctionFlutterEnable";
    public static final String KEY_FLUTTER_SHOP_SCREEN_SHOT_SHARE_ENABLE = "flutterSellerCenterScreenshotShareEnable";
    public static final String KEY_sellerCenterScreenshotWeexUrl = "sellerCenterScreenshotWeexUrl";

    public static final String KEY_SCREEN_SHOT_ANDROID_Q_COMPAT = "ScreenShotAndroidCompatEnable";

    public static final String KEY_NET_WATCHER_ENABLE = "NetWatcherEnable";
    public static final String KEY_SETTLEMENT_FLUTTER_ENABLE = "settlementFlutterEnable";

    public static final String KEY_LOGISTIC_DETAIL_ENABLE = "logisticDetailEnable";
    public static final String KEY_MINE_ORDER_DETAIL_ENABLE = "mineOrderDetailEnable";
    public static final String KEY_MINE_ORDER_LIST_ENABLE = "mineOrderListEnable";

    public static final String KEY_FLUTTER_BOOST_PLUGIN_ENABLE = "flutterBoostPluginEnable";
    /**
     * The string matched is flutterHotPatch, whatever the constant's own spelling.
     */
    public static final String KEY_FLUTTER_HOTPACTCH = "flutterHotPatch";

    public static final String KEY_DETAIL_FLUTTER_ENABLE = "detailFlutterEnable";

    public static final String KEY_GlobalBusinessRoundInterval = "GlobalBusinessRoundInterval";
    public static final String KEY_GlobalActivePageConfig = "GlobalActivePageConfig";
    public static final String KEY_WebPRELOAD = "preloadWeb";

    public static final String KEY_X5_SYS_WEBVIEW = "X5SystemWebEnable";
    public static final String KEY_X5_SYS_WEBVIEW_TIME = "X5SystemWebEnableTime";

    public static final String KEY_LOTTIE_ENABLE = "lottieEnable";


    public static final String KEY_App_Upload_By_Net = "appUploadByNetInterval";
    public static final String KEY_FETCH_CARD_NAME_BY_NET = "fetchCardNameByNet";
    public static final String KEY_removeSpecialFans = "removeSpecialFans";
    public static final String KEY_screenShotEnable = "screenShotEnable";
    public static final String KEY_dynamicLiveEnable = "dynamicLiveEnable";
    public static final String KEY_dynamicNativeLiveEnable = "dynamicNativeLiveBallEnable";
    public static final String KEY_watermark = "watermark";
    public static final String KEY_isHomeTabShow = "isHomeTabShow";
    public static final String KEY_isLiveLuckyBay = "isLiveLuckyBay";
    public static final String KEY_isLiveAssistantLuckyBay = "isLiveAssistantLuckyBay";
    public static final String KEY_RECOMMEND_OFFSET_ALL = "RecommendOffsetAll";
    public static final String KEY_SHOW_MESSAGE_BOTTOM_GUIDE = "ShowMessageBottomGuide";
    /**
     * The constant name and value differ here: the stored key is liveResourceDelayedTime, so
     * searching the configuration by the constant's words will not find it.
     */
    public static final String KEY_LIVE_LEFT_RESOURCE_HIDE_TIME = "liveResourceDelayedTime";
    public static final String KEY_LIVE_GIFT_LEFT_DELAYED_TIME = "keyGiftLeftDelayedTime";
    /**
     * This value is snake case, unlike its neighbours; keep it exactly as written.
     */
    public static final String KEY_live_room_display_threshold = "live_room_display_threshold";

    public static final String KEY_NEW_USER_ENJOY_FLEX = "newUserEnjoyFlexEnable";

    public static final String KEY_C2C_FeeDetail_Jump = "c2cFeeDetailJump";

    /**
     * It has no KEY_ prefix, but it is a plain key string and can be passed to getConfig the same
     * way.
     */
    public static final String FLUTTER_PAGE_TITLE = "flutterPageTitle";



    /**
     * Returns what the config module returns for key and hands defValue through unchanged;
     * AppUtil's application must be set before the first call.
     */
    public static String getConfig(String key, String defValue) {
        return com.torbenia.wwdz.config.WwdzConfigHelper.getConfig(AppUtil.get().getApplication(), key, defValue);
    }

    public static boolean switchEnable(String key, boolean defaultValue) {
        // Delegates the same way for boolean switches, passing defaultValue through unchanged.
        return com.torbenia.wwdz.config.WwdzConfigHelper.switchEnable(AppUtil.get().getApplication(), key, defaultValue);
    }

}
