/*
 * Holds the full serializable detail of one item, covering auction timing and state, prices,
 * deposit, sharing, shop, order and media. Everything is returned as stored except that some text
 * getters turn null or empty into "". getPv instead falls back to "0". Unlike
 * AuctionRecommendModel, the auction status here is not derived from times but read as sent. Three
 * setters (expanded, hotValue, pv) let client code change the item after it is built, and because
 * the class is Serializable those changes travel with it.
 */
package com.torbenia.wwdz.product.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class ItemVO implements Serializable {
    /**
     * 跟踪信息
     */
    private String agentTraceInfo_;
    /**
     * 拍卖出价次数
     */
    private int auctionCount;
    /**
     * 开始提醒
     */
    private boolean auctionRemind;
    /**
     * 拍卖显示
     */
    private long auctionShow;
    /**
     * 拍卖状态
     */
    private int auctionStatus;
    /**
     * 浏览量
     */
    private int browseVolume;
    /**
     * 商品在售状态
     */
    private int c2cItemStatus;
    /**
     * 封顶价
     */
    private String cappedPrice;
    /**
     * 启用说明
     */
    private String cappedTips;
    /**
     * 优惠券价格
     */
    private String couponPrice;
    /**
     * 宝贝描述
     */
    private String description;
    /**
     * 详情图
     */
    private List<String> detailImages;
    /**
     * 是否展开
     */
    private boolean expanded;
    /**
     * 是否包邮
     */
    private boolean freeDelivery;
    /**
     * h5链接
     */
    private String h5Link;
    /**
     * 命中标签
     */
    private int hitFlag;
    /**
     * 单品热度
     */
    private String hotValue;
    /**
     * 封面
     */
    private String image;
    /**
     * 是否自营
     */
    private boolean inMyShop;
    /**
     * 出价是否封顶
     */
    private boolean isCapped;
    /**
     * 是否收藏
     */
    private boolean isFaved;
    /**
     * 宝贝id
     */
    private String itemId;


    /**
     * 热度
     */
    private String itemPv;
    /**
     * 当前时间距离拍卖结束时间
     */
    private int last;
    /**
     * 拍卖结束的时间毫秒
     */
    private long lastMillTime;
    /**
     * 加价比例
     */
    private int markupRange;
    /**
     * 加价比例字符串
     */
    private String markupRangeStr;
    /**
     * 最高价
     */
    private String maxPrice;
    /**
     * 是否自己的商品
     */
    private boolean myItem;
    /**
     * 当前时间距离开始时间的毫秒
     */
    private long nowMillTime;
    /**
     * 当前时间
     */
    private long nowTime;
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 订单状态
     */
    private int orderStatus;
    /**
     * 原价
     */
    private String originPrice;
    /**
     * 付款标签
     */
    private int payFlag;
    /**
     * 一口价
     */
    private String price;
    /**
     * pv，为空时取"0"
     */
    private String pv;
    /**
     * 建议售价
     */
    private String recommendSalePrice;
    /**
     * 销售价
     */
    private String salePrice;
    /**
     * 服务
     */
    private List<String> services;
    /**
     * 分享描述
     */
    private String shareDesc;
    /**
     * 分享id
     */
    private String shareId;
    /**
     * 分享图片
     */
    private String shareImage;
    /**
     * 分享商品id
     */
    private String shareItemId;
    /**
     * 店铺id
     */
    private String shopId;
    /**
     * 是否展示倒计时
     */
    private boolean showCountDown;
    /**
     * 拍卖未开始时间
     */
    private int start;
    /**
     * 是否已经到达可开始拍卖的时间
     */
    private boolean startFlag;
    /**
     * 起拍价
     */
    private String startPrice;
    /**
     * 库存
     */
    private int stock;
    /**
     * 标签
     */
    private List<String> tags;
    /**
     * 标题
     */
    private String title;
    /**
     * 列表顶部图片
     */
    private List<String> topImages;
    /**
     * 类型
     */
    private int type;
    /**
     * 最低保证金价格
     */
    private int uaranteePrice;
    /**
     * 保证金文言
     */
    private String uaranteePriceStr;
    /**
     * usr_id
     */
    private String userId;
    /**
     * 视频
     */
    private String video;

    public String getAgentTraceInfo_() {
        return agentTraceInfo_;
    }

    public int getAuctionCount() {
        return auctionCount;
    }

    public long getAuctionShow() {
        return auctionShow;
    }

    /**
     * Raw stored status. Nothing here recomputes it from start, last or nowTime.
     */
    public int getAuctionStatus() {
        return auctionStatus;
    }

    public int getBrowseVolume() {
        return browseVolume;
    }

    public int getC2cItemStatus() {
        return c2cItemStatus;
    }

    public String getCappedPrice() {
        return cappedPrice;
    }

    public String getCappedTips() {
        return cappedTips;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    /**
     * Null or empty becomes "", so the view can set the text without its own check.
     */
    public String getDescription() {
        return TextUtils.isEmpty(description) ? "" : description;
    }

    /**
     * This list, like services, tags and topImages, is returned as stored, not copied, and may be
     * null.
     */
    public List<String> getDetailImages() {
        return detailImages;
    }

    public String getH5Link() {
        return h5Link;
    }

    public int getHitFlag() {
        return hitFlag;
    }

    public String getHotValue() {
        return hotValue;
    }

    public String getImage() {
        return image;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemPv() {
        return TextUtils.isEmpty(itemPv) ? "" : itemPv;
    }

    /**
     * Int form of the time to the end. lastMillTime keeps a separate long value, and nothing in
     * this class keeps the two consistent.
     */
    public int getLast() {
        return last;
    }

    public long getLastMillTime() {
        return lastMillTime;
    }

    public int getMarkupRange() {
        return markupRange;
    }

    public String getMarkupRangeStr() {
        return TextUtils.isEmpty(markupRangeStr) ? "" : markupRangeStr;
    }

    public String getMaxPrice() {
        return TextUtils.isEmpty(maxPrice) ? "" : maxPrice;
    }

    /**
     * Long time value kept apart from nowTime. The two are never compared in this class.
     */
    public long getNowMillTime() {
        return nowMillTime;
    }

    public long getNowTime() {
        return nowTime;
    }

    public String getOrderId() {
        return TextUtils.isEmpty(orderId) ? "" : orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public int getPayFlag() {
        return payFlag;
    }

    /**
     * The fixed price is returned raw, so it can be null, unlike salePrice, which falls back to
     * "".
     */
    public String getPrice() {
        return price;
    }

    /**
     * Null or empty gives "0", not "", so a counter always shows a number-like value. For example,
     * pv=null returns "0" and pv="12" returns "12".
     */
    public String getPv() {
        return TextUtils.isEmpty(pv) ? "0" : pv;
    }

    public String getRecommendSalePrice() {
        return recommendSalePrice;
    }

    public String getSalePrice() {
        return TextUtils.isEmpty(salePrice) ? "" : salePrice;
    }

    public List<String> getServices() {
        return services;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareId() {
        return TextUtils.isEmpty(shareId) ? "" : shareId;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareItemId() {
        return TextUtils.isEmpty(shareItemId) ? "" : shareItemId;
    }

    public String getShopId() {
        return shopId;
    }

    /**
     * Int form of the time before the auction starts, next to the boolean startFlag. Both are
     * returned as sent.
     */
    public int getStart() {
        return start;
    }

    public String getStartPrice() {
        return TextUtils.isEmpty(startPrice) ? "" : startPrice;
    }

    public int getStock() {
        return stock;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public List<String> getTopImages() {
        return topImages;
    }

    public int getType() {
        return type;
    }

    /**
     * Int deposit value, with its display wording held separately in uaranteePriceStr.
     */
    public int getUaranteePrice() {
        return uaranteePrice;
    }

    public String getUaranteePriceStr() {
        return uaranteePriceStr;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideo() {
        return video;
    }

    public boolean isAuctionRemind() {
        return auctionRemind;
    }

    /**
     * Marks whether bidding is capped. The cap itself and its note come from cappedPrice and
     * cappedTips.
     */
    public boolean isCapped() {
        return isCapped;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isFaved() {
        return isFaved;
    }

    public boolean isFreeDelivery() {
        return freeDelivery;
    }

    public boolean isInMyShop() {
        return inMyShop;
    }

    public boolean isMyItem() {
        return myItem;
    }

    public boolean isShowCountDown() {
        return showCountDown;
    }

    public boolean isStartFlag() {
        return startFlag;
    }

    /**
     * Lets the UI record whether this item's section is expanded. The change stays on this
     * instance and is carried along when the object is serialized.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Replaces the hot value in place, for example after a refresh. getHotValue returns it with no
     * fallback.
     */
    public void setHotValue(String hotValue) {
        this.hotValue = hotValue;
    }

    /**
     * Writing null or "" here still makes getPv return "0".
     */
    public void setPv(String pv) {
        this.pv = pv;
    }
}
