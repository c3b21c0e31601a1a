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

import g.b.j_2;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IForumService {

    /**
     * The request body is the caller's map sent as-is; paging and filter keys are chosen by the
     * caller.
     */
    @NetConfig
    @POST("/community/b2b/recommend")
    j_2<WwdzNetResponse<BaseListData<ForumModel>>> recommend(@Body Map<String,Object> datas);

    @NetConfig
    @POST("/community/b2b/followList")
    j_2<WwdzNetResponse<BaseListData<ForumModel>>> followList(@Body Map<String,Object> datas);

    @NetConfig
    @POST("/community/b2b/personal/list")
    j_2<WwdzNetResponse<BaseListData<ForumModel>>> getPersonalList(@Body Map<String,Object> datas);

    @NetConfig
    @POST("/b2b/home/resource")
    j_2<WwdzNetResponse<ForumHomeResourceModel>> getHomeResource();

    /**
     * Adds a label sort for the user, while updateSort changes an existing one; both report
     * success as a Boolean.
     */
    @NetConfig
    @POST("/b2b/label/sort/add")
    j_2<WwdzNetResponse<Boolean>> saveUserLabel(@Body Map<String,Object> datas);

    @NetConfig
    @POST("/b2b/label/update/sort")
    j_2<WwdzNetResponse<Boolean>> updateSort(@Body Map<String,Object> datas);

    /**
     * Paired with unPraiseContent. The response is typed as Object, so callers cannot rely on a
     * specific payload shape.
     */
    @NetConfig
    @POST("/content/b2bPraise/praiseContent")
    j_2<WwdzNetResponse<Object>> praiseContent(@Body Map<String,Object> datas);


    @NetConfig
    @POST("/content/b2bPraise/unPraiseContent")
    j_2<WwdzNetResponse<Object>> unPraiseContent(@Body Map<String,Object> datas);

    @NetConfig
    @POST("/b2b/follow/page/all")
    j_2<WwdzNetResponse<BaseListData<NewFollowModel>>> pageAll(@Body Map<String,Object> datas);

    /**
     * 获取用户tab数据
     */
    @NetConfig
    @POST("/b2b/label/home/user")
    j_2<WwdzNetResponse<UserTabModel>> userTabList(@Body Map<String,Object> datas);

    /**
     * 获取最近浏览
     */
    @NetConfig
    @POST("/b2b/follow/page/recently/browse")
    j_2<WwdzNetResponse<RecentlyBrowseModel>> recentlyBrowse(@Body Map<String,Object> datas);

    /**
     * 用户社交未读数
     */
    @NetConfig
    @POST("/b2b/follow/page/unread/num")
    j_2<WwdzNetResponse<Integer>> getUserSocialUnreadInfoV2();

    /**
     * 清除未读数
     */
    @NetConfig
    @POST("/b2b/follow/page/num/update")
    j_2<WwdzNetResponse<Boolean>> removeUserUnreadContentNum();

    /**
     * 取消动态
     */
    @NetConfig
    @POST("/b2b/follow/page/cancelDynamic")
    j_2<WwdzNetResponse<Object>> cancelDynamic(@Body Map<String, Object> params);

    /**
     * 更新互动信息
     */
    @NetConfig
    @POST("/content/b2bVideo/interactive")
    j_2<WwdzNetResponse<IneractiveModel>> updateInteractive(@Body Map<String, Object> datas);

    /**
     * 投票
     */
    @NetConfig
    @POST("/content/b2bVote/add")
    j_2<WwdzNetResponse<PostVoteData>> addVote(@Body Map<String, Object> datas);
}
