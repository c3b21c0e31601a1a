/*
 * Describes one entry in the share panel: an icon resource, a label, optional sub-text and trace
 * info, and the fixed ShareType it triggers.
 */
package com.torbenia.wwdz.social.model.base;

import android.text.TextUtils;

public class ShareBottomModel {

    private int res;//图标

    private String text;//文案

    private String subText;

    /**
     * The only final field; icon and label can be changed later through their setters, but the
     * share type is fixed once built.
     */
    private final ShareType shareType;

    private String agentTraceInfo_;

    /**
     * Short form that leaves subText and agentTraceInfo_ null.
     */
    public ShareBottomModel(int res, String text, ShareType shareType) {
        this.res = res;
        this.text = text;
        this.shareType = shareType;
    }

    public ShareBottomModel(int res, String text, String subText, ShareType shareType,String agentTraceInfo_) {
        this.res = res;
        this.text = text;
        this.subText = subText;
        this.shareType = shareType;
        this.agentTraceInfo_ = agentTraceInfo_;
    }

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    public int getRes() {
        return res;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public String getSubText() {
        return subText;
    }

    /**
     * Normalises a missing label to "", while getSubText and getAgentTraceInfo_ may still return
     * null.
     */
    public String getText() {
        return TextUtils.isEmpty(text)?"":text;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setText(String text) {
        this.text = text;
    }
}
