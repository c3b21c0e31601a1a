/*
 * Rewrites every outgoing request body. A body that is not already an object with a top-level
 * kl_data key is wrapped in a WwdzNetRequest and serialized with GsonUtils. The rewritten request
 * is always sent as POST.
 */
package com.torbenia.wwdz.wwdznet.intercept;

import android.text.TextUtils;

import com.torbenia.wwdz.wwdznet.bean.WwdzNetRequest;
import com.torbenia.wwdz.wwdznet.utils.GsonUtils;
import com.torbenia.wwdz.wwdznet.utils.LogUtils;
import com.torbenia.wwdz.wwdznet.utils.SystemUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class WwdzRequestInterceptor implements Interceptor {

    private Request modifyBodyFields(Request request,String rawBody){
        if(request.body() != null && request.body().contentType() != null){
            //解开再加包
            MediaType mediaType = request.body().contentType();
            boolean hasKlData = false;
            // The substring test is a cheap pre-check, and only a real top-level kl_data key in
            // parsed JSON counts. A body that fails to parse is treated as lacking it and gets
            // wrapped.
            if(!TextUtils.isEmpty(rawBody) && rawBody.contains("kl_data")){
                try {
                    JSONObject jo = new JSONObject(rawBody);
                    hasKlData = jo.has("kl_data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // An empty body is wrapped too, with an empty string as its data.
            if(!hasKlData) {
                WwdzNetRequest wwdzNetRequest = new WwdzNetRequest();
                wwdzNetRequest.setData(rawBody);
                rawBody = GsonUtils.toJson(wwdzNetRequest);
            }
            RequestBody requestBody = RequestBody.create(mediaType, rawBody);
            Request putRequest = request.newBuilder().post(requestBody).build();
            return putRequest;
        }else{
            // A request with no body, or a body without a content type, is posted unwrapped as
            // application/json. When no body was present, that is an empty string.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),rawBody);
            Request putRequest = request.newBuilder().post(requestBody).build();
            return putRequest;
        }



    }

    /**
     * 修改body参数
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //入参准备
        String rawBody = SystemUtils.getBodyData(request);
        if (TextUtils.isEmpty(rawBody)) {
            rawBody = "";
            LogUtils.d("WwdzNet", "empty body");
        }
        LogUtils.d("WwdzNet",rawBody);
        Request newRequest = modifyBodyFields(request,rawBody);
        return chain.proceed(newRequest);
    }

}
