/*
 * Produces a request signature by handing the Signer SDK a SignInfo built from the request
 * parameters. Path, the optional token, trace id and device id go in as extra parameters and the
 * request body as data. The parsed time, the adapter's app version, a fixed business code and the
 * sign version are added. Any failure while building or signing yields an empty string instead of
 * an exception.
 */
package com.torbenia.wwdz.wwdznet.sign;

import android.text.TextUtils;

import com.torbenia.wwdz.wwdznet.WwdzNetAdapter;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.utils.LogUtils;

import signer.sdk.core.api.crypto.Signer;
import signer.sdk.core.api.model.SignInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignUtils {
    public static final String SIGN_VER = "1.0.0";
    private static final String KEY_PATH = "kl_path";
    private static final String KEY_TOKEN = "kl_token";
    private static final String KEY_TRACE_ID = "kl_trace_id";
    private static final String KEY_DEVICE_ID = "kl_device_id";
    public static final String KEY_DATA = "kl_data";

    public static String signParams(WwdzSignParams params) {
        LogUtils.d("WwdzNet","signParams:" + params.getPath() + " data:" + params.getData());
        Map<String, String> api = new HashMap<>();
        api.put(KEY_PATH, params.getPath());
        if (!TextUtils.isEmpty(params.getToken())) {
            // The token is sent with a "Wwdz " prefix and is left out entirely when null or empty.
            api.put(KEY_TOKEN, "Wwdz " + params.getToken());
        }
        api.put(KEY_TRACE_ID, params.getTraceId());
        api.put(KEY_DEVICE_ID, params.getDeviceId());
        String data = params.getData();
        // If the body is a JSON object holding kl_data, only that field's string value is signed;
        // anything that does not parse as a JSON object is signed as-is.
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.has(KEY_DATA)) {
               data = jsonObject.optString(KEY_DATA, data);
            }
        } catch (Exception e) {
            // not a JSON object: sign the raw data
        }

        try {
            WwdzNetAdapter adapter = WwdzServiceManager.getInstance().getWwdzNetAdapter();
            // Time must be a decimal number string; a null or non-numeric value throws
            // NumberFormatException, which is caught below so the method returns "".
            Long time = Long.parseLong(params.getTime());
            String appVersion = adapter.getAppVersion();
            SignInfo.Builder builder = SignInfo.builder();
            builder.setBizCode("200100");
            builder.setTime(time);
            builder.setAppVersion(appVersion);
            builder.setSignVersion(SIGN_VER);
            builder.setData(data);
            builder.setExtraParams(api);
            SignInfo info = builder.build();
            return Signer.sign(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
