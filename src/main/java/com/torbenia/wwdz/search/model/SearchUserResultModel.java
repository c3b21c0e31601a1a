/*
 * Represents one row in the user search list, where viewType selects how the row is drawn: a
 * normal user, an empty-result placeholder or a total row. setViewType, together with the setters
 * for total and the empty titles, lets code build placeholder rows without server data. User text
 * getters return "" for null or empty values. getTotal, getEmptyTitle, getEmptySubTitle,
 * getCertification and getAgentTraceInfo_ return the raw value, which may be null.
 */
package com.torbenia.wwdz.search.model;

import android.text.TextUtils;

public class SearchUserResultModel {
    /**
     * 用户结果
     */
    public static final int USER_RESULT = 0;
    /**
     * 用户结果无结果
     */
    public static final int USER_EMPTY = 1;
    /**
     * 热门话题，更多用户
     */
    public static final int USER_TOTAL = -1;

    /**
     * Starts as USER_RESULT, so every instance is a user row until setViewType changes it.
     */
    private int viewType = USER_RESULT;// 视图类型userResult
    private String agentTraceInfo_;
    private String userId;// 用户id
    private String avatar;// 头像
    private String nickName;// 用户昵称
    private String desc;// 用户描述
    private SearchUserCertificationVO certification; // 认证
    private String contentNum;// 展示图数量
    private String fixedPriceContentNum;// 改用户发布一口价宝贝数量
    private String auctionItemNum;// 拍品数量


    // viewType=-1时展示，共有几条数据
    private String total;

    // viewType=1时，无结果视图，空状态标题
    private String emptyTitle;

    // viewType=1时，无结果视图，空状态副标题
    private String emptySubTitle;

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    public int getViewType() {
        return viewType;
    }

    public String getNickName() {
        return TextUtils.isEmpty(nickName) ? "" : nickName;
    }
    public String getDesc() {
        return TextUtils.isEmpty(desc) ? "" : desc;
    }
    /**
     * Returns the avatar field, with null or empty turned into "", so image loaders always receive
     * a string.
     */
    public String getAvater() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }
    public String getUserId() {
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    /**
     * May be null when the user has no certification, so check it before reading its desc or icon.
     */
    public SearchUserCertificationVO getCertification() {
        return certification;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getTotal() {
        return total;
    }

    public String getEmptyTitle() {
        return emptyTitle;
    }

    public void setEmptyTitle(String emptyTitle) {
        this.emptyTitle = emptyTitle;
    }

    public String getEmptySubTitle() {
        return emptySubTitle;
    }

    public void setEmptySubTitle(String emptySubTitle) {
        this.emptySubTitle = emptySubTitle;
    }


    public String getContentNum() {
        return TextUtils.isEmpty(contentNum) ? "" : contentNum;
    }

    public String getFixedPriceContentNum() {
        return TextUtils.isEmpty(fixedPriceContentNum) ? "" : fixedPriceContentNum;
    }

    public String getAuctionItemNum() {
        return TextUtils.isEmpty(auctionItemNum) ? "" : auctionItemNum;
    }


    public void setTotal(String total) {
        this.total = total;
    }
}
