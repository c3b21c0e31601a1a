/*
 * Reports an HTTP-level failure to the adapter's net watcher, but only when watching is enabled
 * and a watcher is set. It builds a WwdzNetResponse that carries the API path and the fixed code
 * -1. When a Response exists, the message holds its status code, status text and round-trip time;
 * without one it holds a fixed fallback message.
 */
package com.torbenia.wwdz.wwdznet.retrofit;

import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzObserverWatcher;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.utils.LogUtils;

import okhttp3.Response;

public class WwdzSuperWatcher {
    public static final int UNKWON_ERROR = -1;

    public static void uploadHttpError(String apiPath, Response response) {
        if (!WwdzServiceManager.getInstance().getWwdzNetAdapter().watcherEnable()) {
            return;
        }
        WwdzObserverWatcher netWatcher = WwdzServiceManager.getInstance().getWwdzNetAdapter().getNetWatcher();
        if (netWatcher == null) return;
        long duration = 0;
        WwdzNetResponse netResponse = new WwdzNetResponse();
        if (null != response) {
            // Duration comes from OkHttp's send and receive timestamps, so sent at 1000 and
            // received at 1250 gives 250 ms; without a response it stays 0.
            duration = response.receivedResponseAtMillis() - response.sentRequestAtMillis();
            StringBuilder sb = new StringBuilder();
            sb.append("httpcode:");
            sb.append(response.code());
            sb.append(" http msg:");
            sb.append(response.message());
            sb.append(" duration:");
            sb.append(duration);
            netResponse.setMessage(sb.toString());
        } else {
            netResponse.setMessage("服务器异常，请稍后重试");
        }
        netResponse.setRequestDuration(duration);
        netResponse.setCode(UNKWON_ERROR);
        netResponse.setApiPath(apiPath);
        LogUtils.d("WwdzNet", "上报网络错误信息:" + netResponse.getMessage());
        // The exception only wraps the same message text, so the watcher gets that text both in
        // the response and as the error.
        netWatcher.onFailure(WwdzNetErrorType.ERROR_HTTP, netResponse, new Exception(netResponse.getMessage()));
    }
}
