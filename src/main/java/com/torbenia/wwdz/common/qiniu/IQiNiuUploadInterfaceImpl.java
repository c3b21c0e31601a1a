/*
 * No-op implementation of both upload callbacks. The request builder takes this class, so a caller
 * subclasses it and overrides only the callback it needs.
 */
package com.torbenia.wwdz.common.qiniu;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * 七牛云 上传文件操作接口
 */
public class IQiNiuUploadInterfaceImpl implements IQiNiuUploadInterface {
    @Override
    public void onQiNiuUploadPro(String key, double percent) {
    }
    @Override
    public void onQiNiuUploadResult(String key, ResponseInfo info, JSONObject response) {
    }
}
