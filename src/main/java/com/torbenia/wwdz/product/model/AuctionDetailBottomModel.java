/*
 * Holds one bottom-list entry that is either an auction item (itemVO) or a fixed-price video
 * (videoVO). listShowType selects which of the two is live, and getAgentTraceInfo_ reads the trace
 * info only from that one.
 */
package com.torbenia.wwdz.product.model;

public class AuctionDetailBottomModel {
    /**
     * 当前展示类型--拍卖
     */
    public final static int SHOW_TYPE_AUCTION = 0;
    /**
     * 当前展示类型--一口价
     */
    public final static int SHOW_TYPE_ONE_PRICE = 1;

    /**
     * 当前展示列表类型
     */
    private int listShowType = SHOW_TYPE_AUCTION;

    /**
     * 拍卖表数据
     */
    private AuctionRecommendModel itemVO;

    /**
     * 一口价数据
     */
    private OnePriceModel videoVO;

    /**
     * Any listShowType other than SHOW_TYPE_AUCTION reads from videoVO. Returns "" when the
     * selected payload is null, but passes through whatever that payload returns, which can itself
     * be null.
     */
    public String getAgentTraceInfo_() {
        if (listShowType == SHOW_TYPE_AUCTION) {
            if (itemVO != null) {
                return itemVO.getAgentTraceInfo_();
            }
        } else {
            if (videoVO != null) {
                return videoVO.getAgentTraceInfo_();
            }
        }
        return "";
    }

    public AuctionRecommendModel getItemVO() {
        return itemVO;
    }

    public int getListShowType() {
        return listShowType;
    }

    public OnePriceModel getVideoVo() {
        return videoVO;
    }
}
