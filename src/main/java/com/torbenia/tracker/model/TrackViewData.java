/*
 * View tracking data: element, title, content, button name, jump URL, image and agentTraceInfo_,
 * all plain String fields with getters and setters.
 */
package com.torbenia.tracker.model;

/**
 * 视图埋点数据
 */
public class TrackViewData extends TrackData {

    private String element;

    private String title;

    private String content;

    private String buttonName;

    private String jumpUrl;

    private String image;

    private String agentTraceInfo_;

    public TrackViewData cloneData() {
        // Every field added here is an immutable String, so the shared references from copy are
        // enough; only the inherited class list gets duplicated.
        return (TrackViewData) copy();
    }

    public String getElement() {
        // Each getter returns null until its setter is called; no defaults are applied.
        return element;
    }

    public void setElement(String element) {
        this.element = element;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    public void setAgentTraceInfo_(String agentTraceInfo_) {
        this.agentTraceInfo_ = agentTraceInfo_;
    }
}
