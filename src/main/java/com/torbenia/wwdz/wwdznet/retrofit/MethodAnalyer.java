/*
 * Derives the request path of a proxied service method from its Retrofit annotations and records
 * the method's NetConfig under that path in the shared WwdzNetConstant map. WwdzRetrofitProxy
 * calls it before forwarding each service call. WwdzObserver later reads the same map using the
 * apiPath carried by the response.
 */
package com.torbenia.wwdz.wwdznet.retrofit;

import android.text.TextUtils;
import android.util.Log;

import com.torbenia.wwdz.wwdznet.WwdzNetConstant;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;
import com.torbenia.wwdz.wwdznet.utils.LogUtils;

import java.lang.reflect.Method;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.HTTP;
import retrofit2.http.OPTIONS;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public class MethodAnalyer {

    /**
     * 分析提取请求配置
     */
    public static String analyeConfig(Method method, Object[] args) {
        //网络请求注解
        NetConfig netConfig = method.getAnnotation(NetConfig.class);
        POST post = method.getAnnotation(POST.class);
        HTTP http = method.getAnnotation(HTTP.class);
        // Only methods annotated with @POST or @HTTP are analysed; any other method gets an empty
        // path and registers nothing.
        if (post == null && http == null) {
            Log.e("WwdzNet", "网关库统一接口为POST。若不是POST，请自行与业务服务端的沟通");
            return "";
        }
        String path = "";
        // With @HTTP the path comes from the first argument, as in WwdzNetService where {path} is
        // a parameter; for example args[0] = "api/item" gives "/api/item".
        if (http != null) {
            //@HTTP 注解的路径取自第一个参数
            path = "/" + args[0];
        }
        GET get = method.getAnnotation(GET.class);
        PATCH patch = method.getAnnotation(PATCH.class);
        PUT put = method.getAnnotation(PUT.class);
        DELETE delete = method.getAnnotation(DELETE.class);
        OPTIONS options = method.getAnnotation(OPTIONS.class);
        HEAD head = method.getAnnotation(HEAD.class);

        // Reached only when @HTTP is absent, because the @HTTP branch above always yields at least
        // "/"; it takes the first non-empty annotation value in the order POST, HTTP, GET, PATCH,
        // PUT, DELETE, OPTIONS, HEAD.
        if (TextUtils.isEmpty(path)) {
            if (post != null && !TextUtils.isEmpty(post.value())) {
                path = post.value();
            } else if (http != null && !TextUtils.isEmpty(http.path())) {
                path = http.path();
            } else if (get != null && !TextUtils.isEmpty(get.value())) {
                path = get.value();
            } else if (patch != null && !TextUtils.isEmpty(patch.value())) {
                path = patch.value();
            } else if (put != null && !TextUtils.isEmpty(put.value())) {
                path = put.value();
            } else if (delete != null && !TextUtils.isEmpty(delete.value())) {
                path = delete.value();
            } else if (options != null && !TextUtils.isEmpty(options.value())) {
                path = options.value();
            } else if (head != null && !TextUtils.isEmpty(head.value())) {
                path = head.value();
            }
        }

        if (TextUtils.isEmpty(path)) {
            return "";
        } else if(!path.startsWith("/")) {
            Log.e("WwdzNet", "POST接口定义需要带 / 前缀");
            return "";
        }
        LogUtils.d("WwdzNet", "analyeConfig path:" + path);

        Map<String, NetConfig> configMap = WwdzNetConstant.wwdzNetConfigHashMap;
        // The first registration for a path wins: later methods that map to the same path keep the
        // earlier NetConfig, and methods without @NetConfig add nothing.
        if (!configMap.containsKey(path) && netConfig != null){
            configMap.put(path, netConfig);
        }
        return path;
    }
}
