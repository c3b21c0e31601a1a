package com.torbenia.wwdz.article.bargain.service;

import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.common.http.BaseListData;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;

import g.b.j_2;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both endpoints post a free-form key-value map as the JSON body and get back a list page of
 * ForumVideoVO items.
 */
public interface IBargainAreaService {

    /**
     * 一口价内容列表
     *
     * @param params 参数
     */
    @NetConfig
    @POST("/b2b/fixedPrice/queryContentList")
    j_2<WwdzNetResponse<BaseListData<ForumVideoVO>>> queryContentList(@Body Map<String, Object> params);

    /**
     * 个人中心
     *
     * @param map 参数
     */
    @NetConfig
    @POST("/b2b/content/queryPersonalContentList")
    j_2<WwdzNetResponse<BaseListData<ForumVideoVO>>> queryPersonalContentList(@Body Map<String, Object> map);
}
