/*
 * Gathers the shop, item, trade-auction, auction-record and profile data for one recommended entry
 * and feeds the inherited countdown through getTimeDiff, which picks an end or a start time from
 * the item's auction status. toSetNewData refreshes an existing instance in place from a newer one
 * and then resyncs the countdown. List state, medals, the auction URL and the stored countdown
 * value are not copied by that refresh, so they survive it.
 */
package com.torbenia.wwdz.product.model;

import com.torbenia.wwdz.common.model.AuctionStatus;
import com.torbenia.wwdz.common.model.MedalVO;
import com.torbenia.wwdz.common.utils.timer.CountDownModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.Serializable;
import java.util.List;

public class RecommendModel extends CountDownModel implements Serializable {
    private static final String TAG = "RecommendModel-->";
    private ShopVO shopVO;
    private ItemVO itemVO;
    private TradeAuctionVO tradeAuctionVO;
    private List<AuctionRecordModel> auctionRecordVOList;
    private PersonalBaseVO personalBaseVO;
    private long curCountDownTime;
    private String indexUrl;
    private String auctionUrl;
    private String circleUrl;
    private String shopUrl;
    /**
     * Starts true for every new instance and is left untouched by toSetNewData.
     */
    private boolean isListState = true;
    private String agentTraceInfo_;
    private List<MedalVO> medalVOList;

    /**
     * Takes the trace info from itemVO and returns an empty string when WwdzCommonUtils.isNotEmpty
     * rejects itemVO; the local agentTraceInfo_ field is not read here.
     */
    public String getAgentTraceInfo_() {
        return !WwdzCommonUtils.isNotEmpty(itemVO) ? "" : itemVO.getAgentTraceInfo_();
    }

    public List<AuctionRecordModel> getAuctionRecordVOList() {
        return auctionRecordVOList;
    }

    public String getAuctionUrl() {
        return auctionUrl;
    }

    public String getCircleUrl() { return circleUrl; }

    public long getCurCountDownTime() {
        return curCountDownTime;
    }

    public String getIndexUrl() {
        return indexUrl;
    }

    public ItemVO getItemVO() {
        return itemVO;
    }

    public List<MedalVO> getMedalVOList() {
        return medalVOList;
    }

    public PersonalBaseVO getPersonalBaseVO() {
        return personalBaseVO;
    }

    public String getShopUrl() { return shopUrl; }

    public ShopVO getShopVO() {
        return shopVO;
    }

    /**
     * Time to the next auction boundary: last minus nowTime while the status is AUCTION, start
     * minus nowTime for NO_SHOOTING, and 0 for any other status or a missing item. Example: status
     * AUCTION, last 5000 and nowTime 3200 give 1800. The difference is not clamped, so a nowTime
     * past the boundary yields a negative value.
     */
    @Override
    public long getTimeDiff() {
        if(itemVO == null){
            return 0;
        }
        int auctionStatus = itemVO.getAuctionStatus();
        if(auctionStatus == AuctionStatus.AUCTION.getAuctionState()){
            LogUtils.d(TAG + (itemVO.getLast() - itemVO.getNowTime()));
            return itemVO.getLast() - itemVO.getNowTime();
        }else if(auctionStatus == AuctionStatus.NO_SHOOTING.getAuctionState()){
            LogUtils.d(TAG + (itemVO.getStart() - itemVO.getNowTime()));
            return itemVO.getStart() - itemVO.getNowTime();
        }else {
            LogUtils.d(TAG + 0);
            return 0;
        }
    }

    /**
     * Unlike getAgentTraceInfo_, reads this object's own agentTraceInfo_ field and maps an empty
     * value to an empty string.
     */
    public String getTraceInfo_() {
        return TextUtils.isEmpty(agentTraceInfo_) ? "" : agentTraceInfo_;
    }

    public TradeAuctionVO getTradeAuctionVO() {
        return tradeAuctionVO;
    }

    public boolean isListState() {
        return isListState;
    }

    public void setAuctionUrl(String auctionUrl) {
        this.auctionUrl = auctionUrl;
    }

    public void setCurCountDownTime(long curCountDownTime) {
        this.curCountDownTime = curCountDownTime;
    }

    public void setListState(boolean listState) {
        isListState = listState;
    }

    public void setMedalVOList(List<MedalVO> medalVOList) {
        this.medalVOList = medalVOList;
    }

    /**
     * Covers only the nested objects and the countdown value, leaving out URLs, list state and
     * medals.
     */
    @Override
    public String toString() {
        return "RecommendModel{" +
                "shopVO=" + shopVO +
                ", itemVO=" + itemVO +
                ", tradeAuctionVO=" + tradeAuctionVO +
                ", auctionRecordVOList=" + auctionRecordVOList +
                ", personalBaseVO=" + personalBaseVO +
                ", curCountDownTime=" + curCountDownTime +
                '}';
    }

    /**
     * A null argument returns at once and leaves every field as it was.
     */
    public void toSetNewData(RecommendModel recommendModel) {
        if(recommendModel == null){
            return;
        }
        // Copies references, not contents, so this object and the source then share the same
        // nested objects and lists.
        shopVO = recommendModel.getShopVO();
        itemVO = recommendModel.getItemVO();
        tradeAuctionVO =  recommendModel.getTradeAuctionVO();
        auctionRecordVOList =  recommendModel.getAuctionRecordVOList();
        personalBaseVO =  recommendModel.getPersonalBaseVO();
        indexUrl =  recommendModel.getIndexUrl();
        circleUrl = recommendModel.getCircleUrl();
        shopUrl = recommendModel.getShopUrl();
        // Runs only after every field is copied, so the inherited sync sees the new itemVO that
        // getTimeDiff reads.
        syncCountDownTime();
    }
}
