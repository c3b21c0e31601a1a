/*
 * Loads the tab labels for one section from the server. getLabel posts the numeric code of a
 * TabLabelType as "labelType" and, on success, hands the returned TabLabelVO list to
 * ITabLabelCallback.onData. On failure it calls onData(null), so a null list is the only failure
 * signal the callback gets. TabLabelVO holds the fields of one returned label. TabLabelType pairs
 * each section with its server code and a readable text.
 */
package com.torbenia.wwdz.common.helper;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class TabLabelHelper {
    /**
     *  获取tab 标签
     */
    public static void getLabel(TabLabelType type, ITabLabelCallback iTabLabelCallback){
        Map<String, Object> params=new HashMap<>();
        // Only the int code is sent, so TRADE_ONE_PRICE puts labelType = 2. The enum's text never
        // goes to the server.
        params.put("labelType", type.getType());
        WwdzServiceManager.getInstance().create(IConfigService.class).getLabel(params)
                .subscribe(new WwdzObserver<WwdzNetResponse<List<TabLabelVO>>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<List<TabLabelVO>> response) {
                        if(iTabLabelCallback!=null){
                            // The list is handed over exactly as the response holds it, without
                            // copying or checking.
                            iTabLabelCallback.onData(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType type, WwdzNetResponse<List<TabLabelVO>> response) {
                        if(iTabLabelCallback!=null){
                            // Success and failure share one callback method. Callers must read
                            // null as failure, as distinct from any empty list a successful reply
                            // carries.
                            iTabLabelCallback.onData(null);
                        }
                    }
                });
    }

    /**
     * Single endpoint taking the label type in the body map and returning the label list as the
     * payload.
     */
    public interface IConfigService{
        /**
         * 获取标签列表
         */
        @NetConfig
        @POST("/b2b/fixedPrice/labels")
        Observable<WwdzNetResponse<List<TabLabelVO>>> getLabel(@Body Map<String, Object> map);
    }

    public interface ITabLabelCallback {
        void onData(List<TabLabelVO> tabLabelList);
    }

    /**
     * One tab label from the response. Apart from desc and isDefault, which the constructor sets,
     * and jumpUrl, which has a setter, every field has only a getter and is never assigned inside
     * this class.
     */
    public static class TabLabelVO {

        private String agentTraceInfo_;
        private String auctionIcon;
        private String auctionIconUrl;
        private String desc;
        private String detailId;
        private String icon;
        private String iconUrl;
        private String identifyIcon;
        private String identifyIconUrl;
        private String tabType;
        private boolean isDefault;
        private String jumpUrl;

        /**
         * Builds a label in code from just a text and the default flag. Every other field stays
         * null, and jumpUrl can be filled later through its setter.
         */
        public TabLabelVO(String desc, boolean isDefault){
            this.desc = desc;
            this.isDefault = isDefault;
        }

        public String getAgentTraceInfo_() {
            return agentTraceInfo_;
        }

        public String getAuctionIcon() {
            return auctionIcon;
        }

        public String getAuctionIconUrl() {
            return auctionIconUrl;
        }

        public String getDesc() {
            return desc;
        }

        public String getDetailId() {
            return detailId;
        }

        public String getIcon() {
            return icon;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIdentifyIcon() {
            return identifyIcon;
        }

        public String getIdentifyIconUrl() {
            return identifyIconUrl;
        }

        public String getTabType() {
            return tabType;
        }

        public boolean isDefault() {
            return isDefault;
        }

        /**
         * jumpUrl is the only field with a setter, so callers can attach a target after the list
         * has arrived.
         */
        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }

    /**
     * Sections whose labels can be requested. The int is the code sent as labelType; the text is a
     * readable name kept on the client only.
     */
    public enum TabLabelType {

        ALL(0,"全部"),
        TRADE_AUCTION(1,"交易展示-拍卖"),
        TRADE_ONE_PRICE(2,"交易展示-一口价"),
        CONTENT(3,"首页（帖子）");

        private int type;
        private String text;

        TabLabelType(int type, String text) {
            this.type = type;
            this.text = text;
        }


        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }


    }

}
