/*
 * Declares the network calls used when publishing a post: loading initial form data, listing
 * friends, circles and topics, following a circle, sending the post, counting video uploads and
 * fetching a video upload token. Each is a POST that returns an RxJava Observable wrapping the
 * shared response type, and the list calls wrap their items in BaseListData. With Retrofit's
 * RxJava adapter, no request is sent until the Observable is subscribed.
 */
package com.torbenia.wwdz.article.publish.sevice;

import com.torbenia.wwdz.article.model.UploadCount;
import com.torbenia.wwdz.article.publish.model.PublishContentModel;
import com.torbenia.wwdz.article.publish.model.PublishInitModel;
import com.torbenia.wwdz.article.publish.model.SelectCircleModel;
import com.torbenia.wwdz.article.publish.model.SelectFriendModel;
import com.torbenia.wwdz.article.publish.model.SelectTopicModel;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IPublishService {

    /**
     * 初始化发帖(撰写文案)时所需数据
     */
    @NetConfig()
    @POST("/b2b/content/publishCopyWriting")
    Observable<WwdzNetResponse<PublishInitModel>> publishCopyWriting(@Body Map<String, Object> header);

    /**
     * 查询b2b好友列表
     */
    @NetConfig()
    @POST("/b2b/topUser/getGoodUserV2")
    Observable<WwdzNetResponse<BaseListData<SelectFriendModel>>> b2bFriendList(@Body Map<String, Object> header);

    /**
     * 查询圈子列表
     */
    @NetConfig()
    @POST("/b2b/circle/cycleListForCreate")
    Observable<WwdzNetResponse<BaseListData<SelectCircleModel>>> b2bCircleList(@Body Map<String, Object> header);

    /**
     * 圈子关注接口
     */
    @NetConfig()
    @POST("/b2b/circle/followCycle")
    Observable<WwdzNetResponse<SelectCircleModel>> b2bCircleFollow(@Body Map<String, Object> header);

    /**
     * 文案中#时查询话题列表
     */
    @NetConfig()
    @POST("/content/b2bTopic/list")
    Observable<WwdzNetResponse<BaseListData<SelectTopicModel>>> b2bTopicList(@Body Map<String, Object> header);

    /**
     * 发帖
     */
    @NetConfig()
    @POST("/b2b/content/publishContent")
    Observable<WwdzNetResponse<PublishContentModel>> publishContent(@Body Map<String, Object> header);

    //统计视频上传次数
    @NetConfig()
    @POST("/b2b/content/countVideoUpload")
    Observable<WwdzNetResponse<UploadCount>> b2bUploadLimit(@Body Map<String, Object> header);

    //获取视频上传token
    @NetConfig()
    @POST("/ctmedia/token/qiniu/getUploadVideoToken")
    Observable<WwdzNetResponse<Object>> b2bUploadVideoToken();

}
