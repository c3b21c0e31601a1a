/*
 * Maps each tracking event to the string reported for it, read with getEvent; constant names
 * differ from the reported names, e.g. PAGE_EXPOSE reports "pageShow" and VIEW_KEEP reports
 * "elementStay".
 */
package com.torbenia.tracker.model;

/**
 * 上报事件类型
 */
public enum EventType {
    APP_OPEN("appOpen"),
    APP_BUSINESS("appBusiness"),
    APP_EXTRAINFO("appExtraInfo"),
    PAGE_EXPOSE("pageShow"),
    PAGE_KEEP("pageStay"),
    VIEW_EXPOSE("elementShow"),
    VIEW_CLICK("elementClick"),
    VIEW_KEEP("elementStay"),
    DIALOG_EXPOSE("dialogShow"),
    DIALOG_CLICK("dialogClick"),
    DIALOG_KEEP("dialogStay"),
    LIST_EXPOSE("listShow"),
    LIST_CLICK("listClick"),
    PUSH_EXPOSE("pushShow");

    private final String event;

    EventType(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
