/*
 * Business tracking events, each tied to the event name string that is reported.
 */
package com.torbenia.wwdz.common.tracker.type;

/**
 * 业务打点事件
 */
public enum BusinessType {
    /**
     * 广告点击
     */
    ADClick("ad_click"),
    /**
     * 广告曝光
     */
    ADShow("ad_show"),
    /**
     * 分享
     */
    share("share"),
    /**
     * 闪屏曝光
     */
    plashShow("splash_show"),
    /**
     * 开关切换
     */
    viewSwitch("view_switch");

    /**
     * The reported name can differ from the constant's own name: for example, plashShow reports
     * "splash_show".
     */
    private final String event;

    BusinessType(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
