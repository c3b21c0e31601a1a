package com.torbenia.wwdz.common.tracker.type;

/**
 * 其他上报
 */
public enum TrackType {
    /**
     * 应用崩溃信息上报
     */
    crash,
    /**
     * 接口信息上报
     */
    net_err,
    /**
     * 通用打点信息上报，如异常
     */
    throwable,
    /**
     * 直播检测失败
     */
    live_check,
    /**
     * 直播登录失败
     */
    live_login_check,
    /**
     * weex容器检测失败
     */
    weex_check,
    /**
     * app升级失败
     */
    update_check,
    /**
     * 直播H5资源检测失败
     */
    resource_check,
    /**
     * 业务边界
     */
    activity_launched,
    /**
     * WEB H5上报
     */
    web_h5_error,
    /**
     * 自定义打点事件消费时长
     */
    customize_time_consume,
    /**
     * 补丁修复
     */
    hot_fix,

    im_tracker,

    android_warn,

    android_track;
}
