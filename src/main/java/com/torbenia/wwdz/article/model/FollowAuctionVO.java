/*
 * Read-only auction feed item with seller profile fields, prices, timing values and media, filled
 * from outside; sortValue is the only field with a setter. Most String getters turn null or empty
 * into "", while ids, the video, gif, icon and detail-image fields and the circle object are
 * returned as stored. Two getters derive display values: a cover URL chosen from the video or the
 * images, and a publish label that depends on whether a circle is attached.
 */
package com.torbenia.wwdz.article.model;

import android.text.TextUtils;

import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;

import java.util.List;

public class FollowAuctionVO {
    private String agentTraceInfo_;

    private int auctionCount;

    private int auctionStatus;

    /**
     * 头像
     */
    private String avatar;

    private VideoCircleVO circleVO;

    /**
     * 皇冠
     */
    private String crownImage;

    private List<String> detailImages;

    private String gifImage;

    private int gifWidth;

    private String icon;

    private String iconUrl;

    /**
     * 封面图
     */
    private String image;

    private String itemId;

    private long last;

    private String loginDays;

    /**
     * 用户等级
     */
    private String loginRank;

    private String maxPrice;

    private long nowTime;

    private String personalDesc;

    private String pvNum;

    private String salePrice;

    private String sortValue;

    private long start;

    private String startPrice;

    private String startStr;

    /**
     * 标题
     */
    private String title;

    private String userId;

    /**
     * 用户名
     */
    private String username;

    private String video;

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    public int getAuctionCount() {
        return auctionCount;
    }

    public int getAuctionStatus() {
        return auctionStatus;
    }

    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    public VideoCircleVO getCircleVO() {
        return circleVO;
    }

    public String getCrownImage() {
        return TextUtils.isEmpty(crownImage) ? "" : crownImage;
    }

    /**
     * Chooses the cover by priority: a non-empty video gets JumpUrlSpliceUtil.IMAGE_VFRAME_OFFSET1
     * appended, otherwise the first detail image is used, otherwise "". For example, with no video
     * and detailImages of ["a.jpg", "b.jpg"] the result is "a.jpg"; a null or empty list falls
     * through to "".
     */
    public String getCusCoverURL() {
        if (!TextUtils.isEmpty(video)) {
            return video + JumpUrlSpliceUtil.IMAGE_VFRAME_OFFSET1;
        } else if (detailImages != null && detailImages.size() > 0) {
            return detailImages.get(0);
        }
        return "";
    }

    public List<String> getDetailImages() {
        return detailImages;
    }

    public String getGifImage() {
        return gifImage;
    }

    public int getGifWidth() {
        return gifWidth;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return TextUtils.isEmpty(iconUrl) ? "" : iconUrl;
    }

    public String getImage() {
        return TextUtils.isEmpty(image) ? "" : image;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Concatenates userId and itemId into the auction detail route as they are, so a null field
     * appears as the literal text "null".
     */
    public String getJumpUrl() {
        return "zdwh://wwdz-b2b/auction/detail?userId=" + userId + "&itemId=" + itemId;
    }

    public long getLast() {
        return last;
    }

    public String getLoginDays() {
        return TextUtils.isEmpty(loginDays) ? "" : loginDays;
    }

    public String getLoginRank() {
        return TextUtils.isEmpty(loginRank) ? "" : loginRank;
    }

    public String getMaxPrice() {
        return TextUtils.isEmpty(maxPrice) ? "" : maxPrice;
    }

    public long getNowTime() {
        return nowTime;
    }

    public String getPersonalDesc() {
        return TextUtils.isEmpty(personalDesc) ? "" : personalDesc;
    }

    public String getPvNum() {
        return TextUtils.isEmpty(pvNum) ? "" : pvNum;
    }

    public String getSalePrice() {
        return TextUtils.isEmpty(salePrice) ? "" : salePrice;
    }

    public String getSortValue() {
        return sortValue;
    }

    public long getStart() {
        return start;
    }

    public String getStartPrice() {
        return TextUtils.isEmpty(startPrice) ? "" : startPrice;
    }

    /**
     * A non-null circleVO overrides startStr with the fixed label "发布于". Otherwise "发布" is
     * appended to a non-empty startStr, so "X" gives "X发布", and null or empty gives "".
     */
    public String getStartStr() {
        if (circleVO != null) {
            return "发布于";
        }
        return TextUtils.isEmpty(startStr) ? "" : startStr + "发布";
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return TextUtils.isEmpty(username) ? "" : username;
    }

    public String getVideo() {
        return video;
    }

    /**
     * Lets a caller replace sortValue after the object is built; it is the only mutable field.
     */
    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }
}
