/*
 * Retrofit declaration of the social module's POST endpoints: item, shop, live, post and auction
 * share data, the share URL setting, video share counting, personal info and counts, and the
 * subscription popup. Each method returns an Observable of WwdzNetResponse wrapping its model.
 * SocialServicePresent and ThePublicHelper get proxies through WwdzServiceManager.create and
 * subscribe their observers. The item and shop calls take a Map<String, String> body, while the
 * others that take parameters use Map<String, Object>.
 */
package com.torbenia.wwdz.social.netService;

import com.torbenia.wwdz.social.model.AuctionSpecialShareModel;
import com.torbenia.wwdz.social.model.ItemShareData;
import com.torbenia.wwdz.social.model.LiveShareModel;
import com.torbenia.wwdz.social.model.PersonalInfoBean;
import com.torbenia.wwdz.social.model.PersonalNumberBean;
import com.torbenia.wwdz.social.model.PostShareModel;
import com.torbenia.wwdz.social.model.ShopShareData;
import com.torbenia.wwdz.social.model.ThePublicBean;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ISocialService {

    /**
     * 宝贝分享数据
     */
    @NetConfig
    @POST("/b2b/share/get/item")
    Observable<WwdzNetResponse<ItemShareData>> shareGetItem(@Body Map<String, String> params);

    /**
     * 店铺分享数据
     */
    @NetConfig
    @POST("/b2b/share/get/shop")
    Observable<WwdzNetResponse<ShopShareData>> shareGetShop(@Body Map<String, String> params);

    /**
     * 分享链接配置
     */
    @NetConfig
    @POST("/b2b/config/share/url")
    Observable<WwdzNetResponse<String>> getShareOptVideo();

    /**
     * 直播间分享数据
     */
    @NetConfig
    @POST("/b2b/guess/center/get/live/share")
    Observable<WwdzNetResponse<LiveShareModel>> getLiveShareData(@Body Map<String, Object> params);


    /**
     * 帖子分享数据
     */
    @NetConfig
    @POST("/b2b/share/get/share/content")
    Observable<WwdzNetResponse<PostShareModel>> postShare(@Body Map<String, Object> params);


    /**
     * 拍卖分享
     */
    @NetConfig
    @POST("/b2b/share/get/share/auction")
    Observable<WwdzNetResponse<AuctionSpecialShareModel>> auctionShare(@Body Map<String, Object> params);

    /**
     * 视频分享
     */
    @NetConfig
    @POST("/content/b2bVideo/addVideoShareNum")
    Observable<WwdzNetResponse<Boolean>> addVideoShareNum(@Body Map<String, Object> params);

    /**
     * 用户个人信息
     */
    @NetConfig
    @POST("/b2b/personal/info")
    Observable<WwdzNetResponse<PersonalInfoBean>> info(@Body Map<String, Object> params);

    /**
     * 用户个人数量信息
     */
    @NetConfig
    @POST("/b2b/personal/number")
    Observable<WwdzNetResponse<PersonalNumberBean>> number(@Body Map<String, Object> params);

    /**
     * 关注公众号弹层
     */
    @NetConfig
    @POST("/b2b/home/subscription/alert")
    Observable<WwdzNetResponse<ThePublicBean>> subscription(@Body Map<String, Object> params);

    /**
     * 无需提醒
     */
    @NetConfig
    @POST("/b2b/follow/not/alert")
    Observable<WwdzNetResponse<Boolean>> notAlert();
}
