/*
 * Retrofit declarations for the forum and community endpoints: feeds, home resources, user labels,
 * praise, follow pages, unread counts, interaction updates and voting. Every method is a POST
 * tagged with NetConfig and returns an RxJava Observable of WwdzNetResponse wrapping the typed
 * payload. Most take a free-form map serialized as the request body; the home resource, unread
 * count and unread reset calls send no body.
 */
package com.torbenia.wwdz.article.service;

import com.torbenia.wwdz.article.model.ForumHomeResourceModel;
import com.torbenia.wwdz.article.model.ForumModel;
import com.torbenia.wwdz.article.model.IneractiveModel;
import com.torbenia.wwdz.article.model.NewFollowModel;
import com.torbenia.wwdz.article.model.PostVoteData;
import com.torbenia.wwdz.article.model.RecentlyBrowseModel;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.common.model.UserTabModel;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * With the Retrofit RxJava adapter, each returned Observable sends its request only when
 * subscribed.
 */
public interface IForumService {

    /**
     * The three feed calls share one payload type, pages of ForumModel in BaseListData; paging
     * keys travel in the body map.
     */
    @NetConfig
    @POST("/community/b2b/recommend")
    Observable<WwdzNetResponse<BaseListData<ForumModel>>> recommend(@Body Map<String,Object> datas);

    @NetConfig
    @POST("/community/b2b/followList")
    Observable<WwdzNetResponse<BaseListData<ForumModel>>> followList(@Body Map<String,Object> datas);

    @NetConfig
    @POST("/community/b2b/personal/list")
    Observable<WwdzNetResponse<BaseListData<ForumModel>>> getPersonalList(@Body Map<String,Object> datas);

    /**
     * Has no parameters, so the request carries no body.
     */
    @NetConfig
    @POST("/b2b/home/resource")
    Observable<WwdzNetResponse<ForumHomeResourceModel>> getHomeResource();

    /**
     * Label saving and reordering both answer with a Boolean result.
     */
    @NetConfig
    @POST("/b2b/label/sort/add")
    Observable<WwdzNetResponse<Boolean>> saveUserLabel(@Body Map<String,Object> datas);

    @NetConfig
    @POST("/b2b/label/update/sort")
    Observable<WwdzNetResponse<Boolean>> updateSort(@Body Map<String,Object> datas);

    /**
     * Praise and unpraise take the same kind of map and return an untyped payload.
     */
    @NetConfig
    @POST("/content/b2bPraise/praiseContent")
    Observable<WwdzNetResponse<Object>> praiseContent(@Body Map<String,Object> datas);


    @NetConfig
    @POST("/content/b2bPraise/unPraiseContent")
    Observable<WwdzNetResponse<Object>> unPraiseContent(@Body Map<String,Object> datas);

    /**
     * Returns pages of NewFollowModel, unlike the ForumModel feeds above.
     */
    @NetConfig
    @POST("/b2b/follow/page/all")
    Observable<WwdzNetResponse<BaseListData<NewFollowModel>>> pageAll(@Body Map<String,Object> datas);

    /**
     * 获取用户tab数据
     */
    @NetConfig
    @POST("/b2b/label/home/user")
    Observable<WwdzNetResponse<UserTabModel>> userTabList(@Body Map<String,Object> datas);

    /**
     * 获取最近浏览
     */
    @NetConfig
    @POST("/b2b/follow/page/recently/browse")
    Observable<WwdzNetResponse<RecentlyBrowseModel>> recentlyBrowse(@Body Map<String,Object> datas);

    /**
     * 用户社交未读数
     */
    @NetConfig
    @POST("/b2b/follow/page/unread/num")
    Observable<WwdzNetResponse<Integer>> getUserSocialUnreadInfoV2();

    /**
     * 清除未读数
     */
    @NetConfig
    @POST("/b2b/follow/page/num/update")
    Observable<WwdzNetResponse<Boolean>> removeUserUnreadContentNum();

    /**
     * 取消动态
     */
    @NetConfig
    @POST("/b2b/follow/page/cancelDynamic")
    Observable<WwdzNetResponse<Object>> cancelDynamic(@Body Map<String, Object> params);

    /**
     * 更新互动信息
     */
    @NetConfig
    @POST("/content/b2bVideo/interactive")
    Observable<WwdzNetResponse<IneractiveModel>> updateInteractive(@Body Map<String, Object> datas);

    /**
     * 投票
     */
    @NetConfig
    @POST("/content/b2bVote/add")
    Observable<WwdzNetResponse<PostVoteData>> addVote(@Body Map<String, Object> datas);
}
