/*
 * Fetches marquee entries for auction or fixed-price lists and hands them to a callback. getLabel
 * posts the enum's numeric type as "type" through IConfigService. On success the callback gets the
 * response data, which may itself be null, and on failure it gets null, so callers need a null
 * check either way. MarqueeModel and its nested DTOs mirror the JSON reply, and most of their text
 * getters turn null or empty values into "" for display.
 */
package com.torbenia.wwdz.common.helper;

import android.text.TextUtils;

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

/**
 * Only static members, with no state kept between requests.
 */
public class MarqueeHelper {

    /**
     * 获取跑马灯数据，失败时回调null
     */
    public static void getLabel(MarqueeType marqueeType,ITabLabelCallback iTabLabelCallback) {
        Map<String, Object> paramMap = new HashMap<>();
        // AUCTION sends a body of {"type": 13} and ONE_PRICE sends {"type": 14}.
        paramMap.put("type", marqueeType.getType());
        WwdzServiceManager.getInstance().create(IConfigService.class).getLabel(paramMap)
                .subscribe(new WwdzObserver<WwdzNetResponse<MarqueeModel>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<MarqueeModel> resultBody) {
                        // A null callback is allowed, which makes the call fire-and-forget.
                        if (iTabLabelCallback != null) {
                            iTabLabelCallback.onData(resultBody.getData());
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType errorType, WwdzNetResponse<MarqueeModel> resultBody) {
                        if (iTabLabelCallback != null) {
                            // Failure is reported as null, the same value a success without data
                            // gives.
                            iTabLabelCallback.onData(null);
                        }
                    }
                });
    }

    public interface IConfigService {

        /**
         * 获取跑马灯数据
         */
        @NetConfig
        @POST("/b2b/auctionList/horseRaceLamp")
        Observable<WwdzNetResponse<MarqueeModel>> getLabel(@Body Map<String, Object> param);
    }

    /**
     * Called exactly once per request from the observer, on either outcome.
     */
    public interface ITabLabelCallback {
        void onData(MarqueeModel marqueeModel);
    }

    public static class MarqueeModel {

        /**
         * May be null when the reply omits the list; the getter does not substitute an empty list.
         */
        private List<HorseRaceLampInnerVOListDTO> horseRaceLampInnerVOList;

        public List<HorseRaceLampInnerVOListDTO> getHorseRaceLampInnerVOList() {
            return horseRaceLampInnerVOList;
        }

        public void setHorseRaceLampInnerVOList(List<HorseRaceLampInnerVOListDTO> horseRaceLampInnerVOList) {
            this.horseRaceLampInnerVOList = horseRaceLampInnerVOList;
        }

        public static class HorseRaceLampInnerVOListDTO {

            private BaseUserVODTO baseUserVO;
            private OrderHorseVODTO orderHorseVO;

            public BaseUserVODTO getBaseUserVO() {
                return baseUserVO;
            }

            public OrderHorseVODTO getOrderHorseVO() {
                return orderHorseVO;
            }

            public void setBaseUserVO(BaseUserVODTO baseUserVO) {
                this.baseUserVO = baseUserVO;
            }

            public void setOrderHorseVO(OrderHorseVODTO orderHorseVO) {
                this.orderHorseVO = orderHorseVO;
            }

            public static class BaseUserVODTO {
                private String headImage;
                private String userId;
                private String userName;

                public String getHeadImage() {
                    // A null or empty image becomes "", so callers always get a non-null string.
                    return TextUtils.isEmpty(headImage) ? "" : headImage;
                }

                /**
                 * Unlike the name getters, userId is returned raw and may be null.
                 */
                public String getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return TextUtils.isEmpty(userName) ? "" : userName;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }

            public static class OrderHorseVODTO {
                private String itemId;
                private String itemName;
                private String orderMoney;
                private String orderMoneyY;

                /**
                 * itemId is returned raw and may be null.
                 */
                public String getItemId() {
                    return itemId;
                }

                public String getItemName() {
                    return TextUtils.isEmpty(itemName) ? "" : itemName;
                }

                public String getOrderMoney() {
                    return TextUtils.isEmpty(orderMoney) ? "" : orderMoney;
                }

                /**
                 * Follows the same empty-to-"" rule as getOrderMoney.
                 */
                public String getOrderMoneyY() {
                    return TextUtils.isEmpty(orderMoneyY) ? "" : orderMoneyY;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public void setOrderMoney(String orderMoney) {
                    this.orderMoney = orderMoney;
                }
            }
        }
    }

    /**
     * Each constant pairs the numeric type sent to the server with a display label; getLabel uses
     * only the type.
     */
    public enum MarqueeType{
        AUCTION(13, "拍卖"),
        ONE_PRICE(14, "一口价"),
        ;

        private String text;
        private int type;

        /**
         * The argument order is type first, then text, which is the reverse of the field order.
         */
        MarqueeType(int type, String text) {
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
