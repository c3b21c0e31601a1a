/*
 * Builds the map of request headers for one call, filling fixed client fields and values read from
 * the adapter held by WwdzServiceManager, device helpers and stored preferences. The server time,
 * trace ID, device ID, path, body and raw token are gathered into WwdzSignParams, and the
 * signature from SignUtils is added as the last entry. Extra headers from the adapter are merged
 * after the built-in ones, so they can replace same-named built-in entries. The only shared state
 * is the static device-token cache.
 */
package com.torbenia.wwdz.wwdznet.utils;

import android.content.Context;
import android.text.TextUtils;

import com.torbenia.wwdz.wwdznet.WwdzNetAdapter;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.sign.SignUtils;
import com.torbenia.wwdz.wwdznet.sign.WwdzSignParams;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class KunlunHeaderUtils {

    /**
     * Cached across calls once a non-empty token is read from preferences; while it stays empty,
     * each call reads preferences again.
     */
    public static String deviceToken = "";

    public static Map<String, String> getHeaders(Context context, String path, String data) {
        Map<String, String> headers = new HashMap<>();
        headers.put("kl_apiver", "1");
        // 是否使用mock数据，0为不使用
        headers.put("kl_mock", "0");
        WwdzNetAdapter wwdzNetAdapter = WwdzServiceManager.getInstance().getWwdzNetAdapter();
        // app版本号
        headers.put("kl_ver", wwdzNetAdapter.getAppVersion());
        // sdk版本号
        headers.put("kl_sdk_ver", "1.0.0");

        if (!TextUtils.isEmpty(wwdzNetAdapter.getToken())) {
            // The header carries the token with a "Wwdz " prefix, but the signature is computed
            // from the raw token.
            headers.put("kl_token", "Wwdz " + wwdzNetAdapter.getToken());
        }

        // 当前服务器时间
        String serverTime = TimeUtils.getServerTime();
        // The same time string goes into the signature, so the signed time and the header time
        // always match.
        headers.put("kl_t", serverTime);
        // 客户端渠道号
        headers.put("kl_source", wwdzNetAdapter.getSource());
        // 客户端系统类型 1：Android
        headers.put("kl_os_type", "1");
        // 客户端操作系统类型 1：安卓原生
        headers.put("kl_platform", "1");
        // 操作系统展示类型
        headers.put("kl_display_type", "1");
        //用户自定义UA字段
        headers.put("kl_ua", "Android/WwdzNet");
        // 操作系统版本号
        headers.put("kl_os_version", SystemUtils.getOSVersion());
        // 设备唯一标识
        String deviceId = wwdzNetAdapter.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            // The fallback ID is also the one signed, so the header and the signature use the same
            // device ID.
            deviceId = DeviceIdUtil.getDeviceId(context);
        }
        headers.put("kl_device_id", deviceId);
        headers.put("kl_phone_name", DeviceIdUtil.getDeviceName());
        headers.put("kl_phone_type", DeviceIdUtil.getDeviceType());
        // When "device_token" is absent the fallback is sent but not cached, so a token saved later
        // is picked up.
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = WwdzSPUtils.get().getString("device_token", "");
        }
        // 设备TOKEN（唯一令牌）
        headers.put("kl_device_token", TextUtils.isEmpty(deviceToken) ? WwdzSPUtils.get().getString("device_token", "YOUR_DEFAULT_DEVICE_TOKEN") : deviceToken);
        // 客户端ip地址
        headers.put("kl_client_ip", SystemUtils.getIPAddress(context));
        // 追踪ID，用来串联一次请求的所有访问，此处使用标准的UUID
        String traceId = UUID.randomUUID().toString();
        // A fresh UUID per call, and the same value is signed, so each request's signature differs
        // even for identical bodies.
        headers.put("kl_trace_id", traceId);

        // Only the time, trace ID, device ID, path, body and token are signed; the other headers
        // are not.
        WwdzSignParams signParams = new WwdzSignParams();
        signParams.setData(data);
        signParams.setDeviceId(deviceId);
        signParams.setPath(path);
        signParams.setTime(serverTime);
        signParams.setToken(wwdzNetAdapter.getToken());
        signParams.setTraceId(traceId);
        headers.put("kl_sign_ver", "1.0.0");

        // 扩展参数，不参与签名
        Map<String, String> additionHeaders = wwdzNetAdapter.headers();
        // A null or empty map from the adapter adds nothing; otherwise its entries overwrite any
        // built-in key they share, including kl_sign_ver.
        if (additionHeaders != null && !additionHeaders.isEmpty()) {
            Set<Map.Entry<String, String>> entries = additionHeaders.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                headers.put(entry.getKey(), entry.getValue());
            }
        }

        String mockId = wwdzNetAdapter.getMockId();
        if (!TextUtils.isEmpty(mockId)) {
            // Added only when the adapter returns a non-empty mock ID.
            headers.put("kl_mock_user", mockId);
        }

        // Written last, so no extra header from the adapter can replace the signature.
        headers.put("kl_sign", SignUtils.signParams(signParams));
        return headers;
    }
}
