/*
 * Describes one recommended auction card and supplies CountDownModel with the time left, so a
 * shared countdown can tick the card. Both getAuctionStatus and getTimeDiff are worked out afresh
 * on every call from start, last and nowTime. These are compared directly, so they must be in the
 * same time unit, and last is treated as the end moment. Most string getters turn null or empty
 * into "" so views can bind them directly. The setters let list code tag a card with its view
 * type, sort value, hot value, recommendation and "see more" text.
 */
package com.torbenia.wwdz.product.model;

import android.text.TextUtils;

import com.torbenia.wwdz.common.model.AuctionStatus;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.timer.CountDownModel;

import java.util.List;

public class AuctionRecommendModel extends CountDownModel {
    /**
     * 跟踪信息
     */
    private String agentTraceInfo_;
    /**
     * 拍卖出价次数
     */
    private int auctionCount;
    /**
     * 拍卖状态，按开始、持续与当前时间计算
     */
    private int auctionStatus;
    /**
     * 拍主头像
     */
    private String avatar;

    /**
     * 拍主标签
     */
    private String certificationDesc;
    /**
     * 封面图片封面视频首帧支持
     */
    private String cusCoverURL;
    /**
     * 详情图
     */
    private List<String> detailImages;
    /**
     * gif图片
     */
    private String gifImage;
    /**
     * gif图片宽度
     */
    private int gifWidth = 300;
    /**
     * 热度
     */
    private String hotValueV2;
    /**
     * 头像
     */
    private String icon;
    /**
     * 图片
     */
    private String image;
    /**
     * 宝贝Id
     */
    private String itemId;
    /**
     * 拍卖类型
     */
    private int itemType;
    /**
     * 持续时间
     */
    private long last;
    /**
     * 加价比例
     */
    private String markupRange;
    /**
     * 加价比例str
     */
    private String markupRangeStr;
    /**
     * 最高价信息
     */
    private String maxPrice;
    /**
     * 当前时间
     */
    private long nowTime;
    /**
     * 个人签名
     */
    private String personalDesc;
    /**
     * 推荐值
     */
    private String platformRecommend;
    /**
     * pv
     */
    private String pvNum;
    /**
     * 已竞价次数
     */
    private String saleCount;
    /**
     * 查看更多
     */
    private String seeMoreText;
    /**
     * 商铺id
     */
    private String shopId;
    //  排序值
    private String sortValue;
    /**
     * 开始时间
     */
    private long start;
    /**
     * 起拍信息
     */
    private String startPrice;
    /**
     * 标题
     */
    private String title;
    /**
     * userId
     */
    private String userId;
    /**
     * username
     */
    private String username;
    /**
     * 视频
     */
    private String video;
    //卡片顶部类型，默认100
    private int viewCusType = 100;

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    public int getAuctionCount() {
        return auctionCount;
    }

    /**
     * The branches split the timeline at start and last. start >= now gives not started, start <
     * now <= last gives in auction, and now > last gives ended. For example, start=100, now=150,
     * last=200 gives in auction. A start exactly equal to now still counts as not started.
     */
    public int getAuctionStatus() {
        if (getStart() >= getNowTime()) {
            return AuctionStatus.NO_SHOOTING.getAuctionState();
        } else if (getStart() < getNowTime() && getNowTime() <=getLast()) {
            return AuctionStatus.AUCTION.getAuctionState();
        } else if (getNowTime() > getLast()) {
            return  AuctionStatus.INTERCEPTION.getAuctionState();
        }
        return auctionStatus;
    }

    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }


    public String getCertificationDesc() {
        return TextUtils.isEmpty(certificationDesc) ? "" : certificationDesc;
    }

    /**
     * Prefers the video, with the JumpUrlSpliceUtil frame suffix appended so it yields a still
     * frame, then the first detail image, then "". For example, if video is empty and detailImages
     * holds ["a", "b"], the result is "a".
     */
    public String getCusCoverURL() {
        if (!TextUtils.isEmpty(video)) {
            return video + JumpUrlSpliceUtil.IMAGE_VFRAME_OFFSET1;
        } else if (detailImages != null && detailImages.size() > 0) {
            return detailImages.get(0);
        } else {
            return "";
        }
    }

    public List<String> getDetailImages() {
        return detailImages;
    }

    public String getGifURL() {
        return gifImage;
    }

    public int getGifWidth() {
        return gifWidth;
    }

    /**
     * Counts down to the end while the auction runs (start=100, now=150, last=200 gives 50).
     * Before start it counts down to the start (start=300, now=100 gives 200). After the end it
     * returns 0.
     */
    @Override
    public long getTimeDiff() {
        int auctionStatus = getAuctionStatus();
        if (auctionStatus == AuctionStatus.AUCTION.getAuctionState()) {
            return (getLast() - getNowTime());
        } else if (auctionStatus == AuctionStatus.NO_SHOOTING.getAuctionState()) {
            return (getStart() - getNowTime());
        } else {
            return 0;
        }
    }

    public String getHotValueV2() {
        return hotValueV2;
    }

    public String getIcon() {
        return TextUtils.isEmpty(icon) ? "" : icon;
    }

    public String getImage() {
        return TextUtils.isEmpty(image) ? "" : image;
    }

    public String getItemId() {
        return TextUtils.isEmpty(itemId) ? "" : itemId;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * End moment compared against nowTime in getAuctionStatus. It is not a duration, whatever the
     * field comment says.
     */
    public long getLast() {
        return last;
    }

    public String getMarkupRange() {
        return TextUtils.isEmpty(markupRange) ? "" : markupRange;
    }

    public String getMarkupRangeStr() {
        return TextUtils.isEmpty(markupRangeStr) ? "" : markupRangeStr;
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

    public String getPlatformRecommend() {
        return platformRecommend;
    }

    public String getPvNum() {
        return TextUtils.isEmpty(pvNum) ? "" : pvNum;
    }

    public String getSaleCount() {
        return TextUtils.isEmpty(saleCount) ? "" : saleCount;
    }

    public String getSeeMoreText() {
        return TextUtils.isEmpty(seeMoreText) ? "" : seeMoreText;
    }

    public String getShopId() {
        return TextUtils.isEmpty(shopId) ? "" : shopId;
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

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public String getUserId() {
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public String getUsername() {
        return TextUtils.isEmpty(username) ? "" : username;
    }

    public String getVideo() {
        return TextUtils.isEmpty(video) ? "" : video;
    }

    public int getViewType() {
        return viewCusType;
    }

    public void setHotValueV2(String hotValueV2) {
        this.hotValueV2 = hotValueV2;
    }

    public void setPlatformRecommend(String platformRecommend) {
        this.platformRecommend = platformRecommend;
    }

    public void setSeeMoreText(String seeMoreText) {
        this.seeMoreText = seeMoreText;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }

    /**
     * Sets the value read back through getViewType, replacing the default 100.
     */
    public void setViewType(int viewCusType) {
        this.viewCusType = viewCusType;
    }
}
