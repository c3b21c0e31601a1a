/*
 * Adds the common request headers before each request is sent. It adds API version and mock flags
 * from the NetConfig registered for the path, plus app version and token, time, source and fixed
 * platform markers. It also adds OS and device data, an optional client IP, a fresh trace ID, and
 * a signature over the body and key header values. Extra headers from the adapter are appended
 * last.
 */
package com.torbenia.wwdz.wwdznet.intercept;

import android.content.Context;
import android.text.TextUtils;

import com.torbenia.wwdz.wwdznet.WwdzNetAdapter;
import com.torbenia.wwdz.wwdznet.WwdzNetConstant;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;
import com.torbenia.wwdz.wwdznet.sign.SignUtils;
import com.torbenia.wwdz.wwdznet.sign.WwdzSignParams;
import com.torbenia.wwdz.wwdznet.utils.DeviceIdUtil;
import com.torbenia.wwdz.wwdznet.utils.KunlunHeaderUtils;
import com.torbenia.wwdz.wwdznet.utils.LogUtils;
import com.torbenia.wwdz.wwdznet.utils.SystemUtils;
import com.torbenia.wwdz.wwdznet.utils.TimeUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description: 网络添加公共参数
 */
public class CommonParamsInterceptor implements Interceptor {

    private boolean isAllowMock;
    private Context context;

    public CommonParamsInterceptor(Context context, boolean isAllowMock) {
        this.isAllowMock=isAllowMock;
        this.context= context;
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        Headers.Builder headBuilder = request.headers().newBuilder();

        //从NetConfig里面拿接口的配置
        String apiPath = request.url().encodedPath();

        // Configs are looked up by the encoded URL path. A path with no entry gets API version "1"
        // and mock "0".
        NetConfig netConfig = WwdzNetConstant.wwdzNetConfigHashMap.get(apiPath);
        if (netConfig != null){
            headBuilder.add("kl_apiver", String.valueOf(netConfig.apiVer()));
            // The mock value from NetConfig is sent only when this interceptor was built with
            // isAllowMock. Otherwise mock is always "0".
            headBuilder.add("kl_mock", isAllowMock ? String.valueOf(netConfig.mock()) :"0");
        }else {//默认值
            headBuilder.add("kl_apiver", "1");
            headBuilder.add("kl_mock", "0");
        }

        WwdzNetAdapter adapter = WwdzServiceManager.getInstance().getWwdzNetAdapter();
        headBuilder.add("kl_ver", adapter.getAppVersion());
        headBuilder.add("kl_sdk_ver", "1.0.0");
        // The header is skipped for an empty token, and otherwise sent with a "Wwdz " prefix. The
        // signature below still receives the raw token.
        if(!TextUtils.isEmpty(adapter.getToken())){
            headBuilder.add("kl_token", "Wwdz "+adapter.getToken());
        }
        // 服务器统一时间格式
        String serverTime = TimeUtils.getServerTime();
        // This same serverTime string is reused for the signature, so the header and the signed
        // time match.
        headBuilder.add("kl_t", serverTime);

        headBuilder.add("kl_source", adapter.getSource());

        headBuilder.add("kl_os_type", "1");

        headBuilder.add("kl_platform", "1");

        headBuilder.add("kl_display_type", "1");

        headBuilder.add("kl_ua", "Android/WwdzNet");

        headBuilder.add("kl_os_version", SystemUtils.getOSVersion());

        String deviceId = adapter.getDeviceId();
        headBuilder.add("kl_device_id", deviceId);

        //加入推送指纹
        if(TextUtils.isEmpty(KunlunHeaderUtils.deviceToken)) {
            // The shared static device token is filled from preferences once it is found there, so
            // later requests skip the lookup.
            KunlunHeaderUtils.deviceToken = WwdzSPUtils.get().getString("device_token", "");
        }
        // If the token is still empty, the header takes the preference value with a fixed default
        // string, so the header is never left out.
        headBuilder.add("kl_device_token", TextUtils.isEmpty(KunlunHeaderUtils.deviceToken) ? WwdzSPUtils.get().getString("device_token", "DEVICE_TOKEN_PLACEHOLDER") : KunlunHeaderUtils.deviceToken);

        //加入手机型号和手机名称
        headBuilder.add("kl_phone_name", DeviceIdUtil.getDeviceName());
        headBuilder.add("kl_phone_type", DeviceIdUtil.getDeviceType());


        //加入用户IP
        if(WwdzServiceManager.getInstance().isNeedPrivacyParams()) {
            // Sent only when the service manager says privacy-related parameters are needed.
            headBuilder.add("kl_client_ip", SystemUtils.getIPAddress(context));
        }

        // A new random UUID per request, sent as kl_trace_id and also signed.
        String traceId = UUID.randomUUID().toString();
        headBuilder.add("kl_trace_id", traceId);

        // 进入签名
        WwdzSignParams signParams = new WwdzSignParams();

        // The body as this interceptor sees it goes into the signature. A null or empty body is
        // signed as an empty string.
        String data = SystemUtils.getBodyData(request);
        if (TextUtils.isEmpty(data)) {
            data = "";
            LogUtils.d("WwdzNet", "empty body");
        }
        signParams.setData(data);
        signParams.setDeviceId(deviceId);
        signParams.setPath(apiPath);
        signParams.setTime(serverTime);
        signParams.setToken(adapter.getToken());
        signParams.setTraceId(traceId);

        headBuilder.add("kl_sign_ver", "1.0.0");
        // The signature covers data, device ID, path, time, token and trace ID only. Other headers
        // are not part of it.
        headBuilder.add("kl_sign", SignUtils.signParams(signParams));

        String mockId= adapter.getMockId();
        if(!TextUtils.isEmpty(mockId)){
            headBuilder.add("kl_mock_user", mockId);
        }

        // These entries are added after signing, so they are not covered by kl_sign.
        // Headers.Builder.add appends, so a name that already exists is sent twice rather than
        // replaced.
        Map<String, String> headerMaps = adapter.headers();
        if(headerMaps!=null&&!headerMaps.isEmpty()){
            for(Map.Entry<String,String> headerMap: headerMaps.entrySet()){
                headBuilder.add(headerMap.getKey(), headerMap.getValue());
            }
        }


        requestBuilder.headers(headBuilder.build());
        Request build = requestBuilder.build();
        return chain.proceed(build);
    }
}
