/*
 * Static entry points that build a request body map for each call, create an ISocialService proxy
 * through WwdzServiceManager, and subscribe the caller's observer. Results and request errors
 * reach that observer asynchronously, and each method returns as soon as it has subscribed. Only
 * postShares and liveShare wrap this in try/catch, which reports synchronous exceptions from
 * building or subscribing to ExceptionUploadUtil; the other methods let such exceptions reach the
 * caller.
 */
package com.torbenia.wwdz.social.netService;

import android.text.TextUtils;

import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.social.model.AuctionSpecialShareModel;
import com.torbenia.wwdz.social.model.ItemShareData;
import com.torbenia.wwdz.social.model.LiveShareModel;
import com.torbenia.wwdz.social.model.PersonalInfoBean;
import com.torbenia.wwdz.social.model.PersonalNumberBean;
import com.torbenia.wwdz.social.model.PostShareModel;
import com.torbenia.wwdz.social.model.ShopShareData;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.Map;

public class SocialServicePresent {
    /**
     * Tag under which the caught exceptions are reported.
     */
    private static final String TAG = "SocialServicePresent";

    /**
     * 帖子分享数据
     *
     * @param contentId 帖子id
     * @param observer
     */
    public static void postShares(String contentId, WwdzObserver<WwdzNetResponse<PostShareModel>> observer){
        try {
            Map<String, Object> params = new HashMap<>();
            // contentId is stored as passed, even if it is null or empty.
            params.put("contentId", contentId);
            WwdzServiceManager.getInstance().create(ISocialService.class)
                    .postShare(params)
                    .subscribe(observer);
        }catch (Exception e){
            ExceptionUploadUtil.addException(TAG,e);
        }

    }

    /**
     * 拍卖分享
     */
    public static void auctionSpecialShare(String activityId,String auctionId,WwdzObserver<WwdzNetResponse<AuctionSpecialShareModel>> observer){
        Map<String, Object> params = new HashMap<>();
        // The scene joins a fixed prefix with activityId, so activityId "12" gives
        // "auction_activity_page:12"; a null activityId becomes the text "null" through string
        // concatenation.
        params.put("scene","auction_activity_page:"+activityId);
        params.put("value",auctionId);
        WwdzServiceManager.getInstance().create(ISocialService.class)
                .auctionShare(params)
                .subscribe(observer);
    }
    /**
     * 直播间分享数据
     *
     * @param roomId 房间id
     * @param observer
     */
    public static void liveShare(String roomId,String guessId,WwdzObserver<WwdzNetResponse<LiveShareModel>> observer){
        try {
            Map<String, Object> params = new HashMap<>();
            params.put("roomId", roomId);
            // guessId is sent only when it is non-empty, so a plain room share has just the roomId
            // key.
            if(!TextUtils.isEmpty(guessId)){
                params.put("guessId", guessId);
            }
            WwdzServiceManager.getInstance().create(ISocialService.class)
                    .getLiveShareData(params)
                    .subscribe(observer);
        }catch (Exception e){
            ExceptionUploadUtil.addException(TAG,e);
        }

    }

    /**
     * 宝贝分享数据
     *
     * @param shopId 店铺id
     * @param itemId 宝贝id
     * @param shareItemId 分享的宝贝id
     * @param observer
     */
    public static void getShareItemData(String shopId,String itemId,String shareItemId,WwdzObserver<WwdzNetResponse<ItemShareData>> observer){
        // Each id is added only when it is non-empty; if all three are empty, the endpoint
        // receives an empty body.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        if (!TextUtils.isEmpty(itemId)) {
            params.put("itemId", itemId);
        }
        if (!TextUtils.isEmpty(shareItemId)) {
            params.put("shareItemId", shareItemId);
        }

        WwdzServiceManager.getInstance().create(ISocialService.class)
                .shareGetItem(params)
                .subscribe(observer);
    }


    /**
     * 获取用户信息
     */
    public static void getSharePersonality(String userId, WwdzObserver<WwdzNetResponse<PersonalInfoBean>> observer){
        Map<String, Object> params = new HashMap<>();
        // userId is sent as given, with no empty check, unlike the share-data methods.
        params.put("userId", userId);
        WwdzServiceManager.getInstance().create(ISocialService.class)
                .info(params)
                .subscribe(observer);
    }

    /**
     * 获取用户数量信息
     *
     * @param userId 查看数量的用户ID
     */
    public static void getSharePersonalityNumber(String userId, WwdzObserver<WwdzNetResponse<PersonalNumberBean>> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        WwdzServiceManager.getInstance().create(ISocialService.class)
                .number(params)
                .subscribe(observer);
    }

    /**
     * 店铺分享数据
     *
     * @param shopId 店铺id
     * @param observer
     */
    public static void getShareShopData(String shopId, WwdzObserver<WwdzNetResponse<ShopShareData>> observer){
        Map<String, String> params = new HashMap<>();
        // An empty shopId leaves the body map empty instead of sending a blank key.
        if (!TextUtils.isEmpty(shopId)) {
            params.put("shopId", shopId);
        }
        WwdzServiceManager.getInstance().create(ISocialService.class)
                .shareGetShop(params)
                .subscribe(observer);
    }


}
