package com.torbenia.wwdz.common.qiniu;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * 七牛 上传文件
 */
public interface IQiNiuUploadInterface {

    /**
     * 加载进度
     * @param key key
     * @param progress 进度
     */
    void onQiNiuUploadPro(String key, double progress);

    /**
     * 上传结果回调
     * @param key  key
     * @param info 上传状态信息
     * @param response 服务器返回的信息
     */
    void onQiNiuUploadResult(String key, ResponseInfo info, JSONObject response);

}
