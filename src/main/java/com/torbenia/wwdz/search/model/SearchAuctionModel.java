/*
 * Holds one auction or item card from the search result list and derives its live state from three
 * timestamps. getAuctionStatus compares nowTime with start and last to pick not-started,
 * in-auction or ended, and getTimeDiff builds on that status to hand the remaining duration to the
 * CountDownModel base. Most String getters turn null or empty values into "", so views can bind
 * text directly. getHotValueV2, getAgentTraceInfo_, getGifURL and getDetailImages return the raw
 * value, which may be null.
 */
package com.torbenia.wwdz.search.model;

import android.text.TextUtils;

import com.torbenia.wwdz.common.model.AuctionStatus;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.timer.CountDownModel;

import java.util.List;

public class SearchAuctionModel extends CountDownModel {
    private int itemType;               //商品类型 0 现货 1 拍卖
    private String avatar;              // 用户头像
    private String username;            // 用户名
    private String certificationDesc;   // 认证标识
    private int auctionCount;           // 参拍人数
    private String itemId;              // 全局参拍id
    private String pvNum;               // 浏览量显示
    private String shopId;              // 商家id
    private String userId;              // 用户id
    private String image;               // 图片链接
    private String gifImage;            // 动图连接
    /**
     * Keeps 300 as the GIF width unless another value is assigned to the field; getGifWidth
     * returns it unchanged.
     */
    private int gifWidth = 300;         // 动图宽度
    private String sortValue;           // 搜索列表的排序权重(后端返回)
    private String hotValueV2;          // 热度值 热门排序
    private List<String> detailImages;  // 展示图列表
    private String video;               // 作品视频连接
    private String cusCoverURL;         // 视频封面连接
    private String startPrice;          // 起拍价
    private String maxPrice;            // 最高价
    private String title;               // 标题
    /**
     * nowTime, start and last must share one time unit, because getAuctionStatus and getTimeDiff
     * compare and subtract them directly.
     */
    private long nowTime;               // 现在时间（服务器时间）
    private long start;                 // 开拍时间
    private long last;                  // 结拍时间
    private int auctionStatus;          // 拍卖状态
    private String personalDesc;        // 个人品牌签名
    private String icon;                // 个人品牌Icon
    private String markupRangeStr;      // 加价范围
    private String markupRange;         // 加价幅度

    // 热门，综合排序下才有
    private String agentTraceInfo_;
    // 平台推荐，热门，综合排序下  "saleCount":  销量
    private String saleCount;
    // 综合排序下   商品卡片点击查看更多跳转url
    private String seeMoreText;
    /**
     * Kept as the raw string; nothing in this class parses it, so callers compare it against "0"
     * or "1" themselves.
     */
    private String platformRecommend;   // 平台推荐（UI结构和普通的拍卖项目不一样），platformRecommend: 0 不是5折平台推荐，1 是5折平台推荐

    /**
     * Returns the time left until the next boundary of the current phase. With start=1000,
     * nowTime=1500 and last=2000 the card is in auction and the result is 500. With start=3000 and
     * nowTime=1500 it has not started and the result is 1500. Once nowTime passes last the result
     * is 0.
     */
    @Override
    public long getTimeDiff() {
        long timeDiff;
        // The status comes from getAuctionStatus, so it is recomputed from the timestamps on every
        // call.
        if (getAuctionStatus() == AuctionStatus.AUCTION.getAuctionState()) {
            // 距结拍的时长
            timeDiff = getLast() - getNowTime();
        } else if (getAuctionStatus() == AuctionStatus.NO_SHOOTING.getAuctionState()) {
            // 距开拍的时长
            timeDiff = getStart() - getNowTime();
        } else {
            // Any other status, such as ended, yields no countdown.
            timeDiff = 0;
        }
        return timeDiff;
    }

    public String getHotValueV2() {
        return hotValueV2;
    }

    public void setHotValueV2(String hotValueV2) {
        this.hotValueV2 = hotValueV2;
    }

    public String getPlatformRecommend() {
        return platformRecommend;
    }

    public void setPlatformRecommend(String platformRecommend) {
        this.platformRecommend = platformRecommend;
    }

    /**
     * Returns "" instead of null so the see-more label can be set without a null check.
     */
    public String getSeeMoreText() {
        return TextUtils.isEmpty(seeMoreText) ? "" : seeMoreText;
    }

    public void setSeeMoreText(String seeMoreText) {
        this.seeMoreText = seeMoreText;
    }

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    public String getSortValue() {
        return sortValue;
    }

    public void setSortValue(String sortValue) {
        this.sortValue = sortValue;
    }

    /**
     * 或来动图连接
     * @return 动图连接
     */
    public String getGifURL() {
        // May return null when no GIF was supplied, unlike the text getters, which fall back to
        // "".
        return gifImage;
    }

    /**
     * 获取动图宽
     * @return gifWidth
     */
    public int getGifWidth() {
        return gifWidth;
    }

    /**
     * 获取封面链接
     * @return  封面链接
     */
    public String getCusCoverURL() {
        // A video takes precedence: its URL plus the fixed frame suffix from JumpUrlSpliceUtil
        // names the cover. A card with both a video and images therefore shows the video frame.
        if (!TextUtils.isEmpty(this.video)) {
            return this.video + JumpUrlSpliceUtil.IMAGE_VFRAME_OFFSET1;
        } else if (this.detailImages != null && this.detailImages.size() > 0) {
            // Without a video, the first gallery image is the cover; a null or empty list falls
            // through to "".
            return this.detailImages.get(0);
        }
        return "";
    }

    /**
     * 获取作品图集
     * @return 作品图集连接合集
     */
    public List<String> getDetailImages() {
        // Returned as held, so it may be null; check it before iterating.
        return detailImages;
    }

    /*
         * 获取作品视频连接
         * @return 视频连接
         */
    public String getVideo() {
        return TextUtils.isEmpty(video) ? "" : video;
    }
    /**
     * 获取图片链接
     * @return  图片链接
     */
    public String getImage() {
        return TextUtils.isEmpty(image) ? "" : image;
    }

    /**
     * 获取用户id
     * @return  用户id
     */
    public String getUserId() {
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    /**
     * 获取用户名
     * @return  用户名
     */
    public String getUsername() {
        return TextUtils.isEmpty(username) ? "" : username;
    }

    /**
     * 获取用户头像链接
     * @return  用户头像链接
     */
    public String getAvatar() {
        return TextUtils.isEmpty(avatar) ? "" : avatar;
    }

    /**
     * 或取用户认证标识
     * @return  用户认证标识
     */
    public String getCertificationDesc() {
        return TextUtils.isEmpty(certificationDesc) ? "" : certificationDesc;
    }

    /**
     * 获取开拍状态
     * @return  开拍状态
     */
    public int getAuctionStatus() {
        // start equal to nowTime still counts as not started, and nowTime equal to last still
        // counts as in auction. For example, start=1000 with nowTime=1000 gives not started, and
        // nowTime=2000 with last=2000 gives in auction.
        if (getStart() >= getNowTime()) {
            return AuctionStatus.NO_SHOOTING.getAuctionState();
        } else if (getStart() < getNowTime() && getNowTime() <= getLast()) {
            return AuctionStatus.AUCTION.getAuctionState();
        } else if (getNowTime() > getLast()){
            return AuctionStatus.INTERCEPTION.getAuctionState();
        }
        return auctionStatus;
    }

    /**
     * 获取现在时间戳（当前系统时间）
     * @return  现在时间
     */
    public long getNowTime() {
        return nowTime;
    }

    /**
     * 获取开拍时间
     * @return  开拍时间
     */
    public long getStart() {
        return start;
    }

    /**
     * 获取结拍时间
     * @return  结拍时间
     */
    public long getLast() {
        return last;
    }

    /**
     * 获取最低价
     * @return  最低价
     */
    public String getStartPrice() {
        return TextUtils.isEmpty(startPrice) ? "" : startPrice;
    }

    /**
     * 获取最高价
     * @return  最高价
     */
    public String getMaxPrice() {
        return TextUtils.isEmpty(maxPrice) ? "" : maxPrice;
    }

    /**
     * 获取 title
     * @return  title
     */
    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    /**
     * 获取 item id
     * @return  item id
     */
    public String getItemId() {
        return TextUtils.isEmpty(itemId) ? "" : itemId;
    }

    /**
     * 获取 店铺 id
     * @return  店铺 id
     */
    public String getShopId() {
        return TextUtils.isEmpty(shopId) ? "" : shopId;
    }

    /*
       * 获取个人品牌签名
       * @return
       */
    public String getPersonalDesc() {
        return TextUtils.isEmpty(personalDesc) ? "" : personalDesc;
    }
    /**
     * 获取 个人品牌 icon
     * @return 个人品牌 icon
     */
    public String getIcon() {
        return TextUtils.isEmpty(icon) ? "" : icon;
    }

    /**
     * 获取参拍人数
     * @return  参拍人数
     */
    public int getAuctionCount() {
        return auctionCount;
    }

    /**
     * 获取浏览量
     * @return  浏览量
     */
    public String getPvNum() {
        return TextUtils.isEmpty(pvNum) ? "" : pvNum;
    }

    /**
     * 获取商品类型
     * @return  商品类型
     */
    public int getItemType() {
        return itemType;
    }

    /**
     * 获取加价幅度
     * @return  加价幅度
     */
    public String getMarkupRange() {
        return TextUtils.isEmpty(markupRange) ? "" : markupRange;
    }

    /**
     * 获取加价范围
     * @return  加价范围
     */
    public String getMarkupRangeStr() {
        return TextUtils.isEmpty(markupRangeStr) ? "" : markupRangeStr;
    }

    public String getSaleCount() {
        return TextUtils.isEmpty(saleCount) ? "" : saleCount;
    }

}
