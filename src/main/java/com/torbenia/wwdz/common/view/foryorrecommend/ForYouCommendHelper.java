/*
 * Fetches the recommended-follow user list over the network and passes the outcome to a callback
 * supplied by the caller. getForYouCommendData builds the IForYouService Retrofit proxy through
 * WwdzServiceManager and posts the caller's map as the request body. It subscribes with a
 * WwdzObserver bound to the application context. A response flagged successful delivers its data
 * to onSuccess; an unsuccessful response or a transport failure delivers a NetErrorUtil message to
 * onError.
 */
package com.torbenia.wwdz.common.view.foryorrecommend;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.model.ForYouRecommendModel;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 推荐关注数据请求
 */
public class ForYouCommendHelper {

    /**
     * Each constant carries the integer that ForYouRecommendView sends as "entranceType", for
     * example PAGE_MAIN sends 2.
     */
    public enum EForYouType {
        PAGE_AUCTION(1),PAGE_MAIN(2),PAGE_FOLLOW(3);

        EForYouType(int v) {
            pageType = v;
        }

        public int getPageType() {
            return pageType;
        }

        public int pageType;
    }

    /**
     * The map is posted unchanged as the request body. A null callback is allowed, and in that
     * case the result is simply dropped.
     */
    public static void getForYouCommendData(Map<String, Object> maps, IForYouCallback callback) {
        WwdzServiceManager.getInstance().create(IForYouService.class)
                .getFollowUserList(maps)
                .subscribe(new WwdzObserver<WwdzNetResponse<ForYouRecommendModel>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(WwdzNetResponse<ForYouRecommendModel> auctionHome) {
                        if (callback != null) {
                            // A response that arrives but is not flagged successful goes to
                            // onError, so onSuccess only ever sees data from successful responses;
                            // getData itself is not null-checked here.
                            if(auctionHome.isSuccess()){
                                callback.onSuccess(auctionHome.getData());
                            }else {
                                callback.onError(NetErrorUtil.getErrorMessage(auctionHome));
                            }
                        }
                    }

                    @Override
                    public void onFailure(WwdzNetErrorType wwdzNetErrorType, WwdzNetResponse<ForYouRecommendModel> auctionHome) {
                        if (callback != null) {
                            // Transport failures reuse the same message helper, here applied to
                            // whatever response object the observer supplies.
                            callback.onError(NetErrorUtil.getErrorMessage(auctionHome));
                        }
                    }
                });
    }

    /**
     * api接口
     */
    public interface IForYouService {
        @NetConfig
        @POST("/b2b/recommend/follow/user/list")
        Observable<WwdzNetResponse<ForYouRecommendModel>> getFollowUserList(@Body Map<String, Object> maps);
    }

    /**
     * 获取推荐关注数据回调
     */
    public interface IForYouCallback {
        /**
         * Called only after isSuccess() returned true.
         */
        void onSuccess(ForYouRecommendModel forYouRecommendModel);

        void onError(String message);
    }

}
