/*
 * Describes an auction special session: a title and subtitle, a detail id, a "see more" label, a
 * flag for showing the session header, and the AuctionRecommendModel cards it contains. Text
 * getters return "" for null or empty values. The trace info is the only field with a setter.
 */
package com.torbenia.wwdz.product.model;

import android.text.TextUtils;

import java.util.List;

public class AuctionSpecialModel {

    /**
     * 跟踪信息
     */
    private String agentTraceInfo_;
    /**
     * detailId
     */
    private String detailId;
    /**
     * 是否显示专场信息
     */
    private boolean isShowSpecialInfo;
    /**
     * 查看更多
     */
    private String seeMoreText;
    private List<AuctionRecommendModel> specialItemVOList;
    /**
     * 副标题
     */
    private String subtitle;
    /**
     * 标题
     */
    private String title;

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    public String getDetailId() {
        return TextUtils.isEmpty(detailId) ? "" : detailId;
    }

    public String getSeeMoreText() {
        return TextUtils.isEmpty(seeMoreText) ? "" : seeMoreText;
    }

    /**
     * Returns the stored list itself, not a copy, so it is null when absent and changes made by
     * callers show up in this model.
     */
    public List<AuctionRecommendModel> getSpecialItemVOList() {
        return specialItemVOList;
    }

    public String getSubtitle() {
        return TextUtils.isEmpty(subtitle) ? "" : subtitle;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public boolean isShowSpecialInfo() {
        return isShowSpecialInfo;
    }

    /**
     * The only mutator, so list code can stamp the session with trace info after it has been
     * built.
     */
    public void setAgentTraceInfo_(String agentTraceInfo_) {
        this.agentTraceInfo_ = agentTraceInfo_;
    }
}
