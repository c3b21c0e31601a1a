/*
 * Collects string constants used as stored-value keys, grouped by feature: comments, app version,
 * environment, guides, initial config, IM, account switching and live rooms. Each string is
 * distinct. An entry is found only by its exact string, so changing a value leaves data saved
 * earlier under the old key.
 */
package com.torbenia.wwdz.common.constant;

/**
 * Values don't always echo field names, and only some carry an "sp_" prefix; copy the string
 * exactly when reading a key elsewhere.
 */
public class SPKeys {
    /**
     * 评论点赞的引导提示
     */
    public static final String COMMENT_GUIDE_KEY = "comment_guide_key";

    /*
     * 动态评论内容保存在本地
     */
    public static final String COMMENT_SAVE_CONTENT_KEY = "comment_save_content_key";

    ///////////////////////////////////////////////////////////////////////////
    // App Version相关
    ///////////////////////////////////////////////////////////////////////////
    public static final String KEY_NAME_APP_VERSION = "sp_app_version";
    /**
     * Generic "class_name" value, placed in the app-version group.
     */
    public static final String KEY_NAME_CLASS = "class_name";
    public static final String BKEY_IS_DELIVERY_KEY = "sp_is_delivery_key";

    ///////////////////////////////////////////////////////////////////////////
    // 版本升级相关
    ///////////////////////////////////////////////////////////////////////////
    /*
     * 设备OAID
     */
    public static final String SKEY_MIIT_OAID = "miit_oaid";

    /**
     * App环境状态
     */
    public static final String KEY_APPENVIRONMENT_STATE = "AppEnvironmentState";

    /**
     * Separate keys for the article-tab and my-tab guide backgrounds.
     */
    public static final String APP_MAIN_ARTICLE_GUIDE_BG = "app_main_article_guide_bg";    //动态导航
    public static final String APP_MY_GUIDE_BG                     = "app_my_guide_bg";       //我的导航
    public static final String BKEY_GUIDE_FLAG                     = "guide_flag";
    public static final String IKEY_UPDATE_CANCEL_KEY              = "sp_update_cancel_key";

    ///////////////////////////////////////////////////////////////////////////
    //H5环境设置相关
    ///////////////////////////////////////////////////////////////////////////
    public static final String KEY_H5ENVIRONMENT_STATE = "H5EnvironmentState";
    /**
     * Pairs with KEY_H5ENVIRONMENT_STATE: one key for the state, one for its parameter.
     */
    public static final String KEY_H5ENVIRONMENT_PARAM = "H5EnvironmentParam";

    ///////////////////////////////////////////////////////////////////////////
    // mapping h5标志
    ///////////////////////////////////////////////////////////////////////////
    //将TagName当作Key
    public static final String APP_MAPPING_H5_TAG = "app_mapping_h5_tag";

    ///////////////////////////////////////////////////////////////////////////
    // 初始化配置存储
    ///////////////////////////////////////////////////////////////////////////

    public static final String PREFS_NAME_APP_INIT          = "sp_app_init_conf";
    //引导页状态标识
    public static final String BKEY_PRIVACY_FLAG            = "privacy_flag";
    /**
     * Grouped under initial config, beside the privacy flag.
     */
    public static final String BKEY_H5_NEED_RESET           = "h5_need_reset";

    public static final String SKEY_IM_CONFIG_BASE          = "sp_im_config_base";
    /**
     * Its value, "sp_loading_preview_key", doesn't follow the field name, unlike
     * SKEY_IM_CONFIG_BASE above.
     */
    public static final String SKEY_IM_PREVIEW_DATA         = "sp_loading_preview_key";

    public static final String PERSONALITY_SHOW_PAGE = "personality_show_page"; //孔雀頁面

    /**
     * Uses a "table_" prefix, unlike the other keys.
     */
    public static final String TABLE_IM_DATA                = "table_im_data";

    //用户账号切换引导
    public static final String SWITCH_ACCOUNT               = "switch_account";
    //发布指南记录
    public static final String SHOW_POST_SHARE_TAG = "post_share_tag";

    /**
     * 直播间保存消息判断是否是同一个直播间
     */
    public static final String LIVE_INPUT_MSG_KEY = "live_input_msg_key";
}
