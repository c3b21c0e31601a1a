/*
 * Lets each request through first, then reads two headers from its response: a server time sets
 * the clock in TimeUtils, and a config version goes to onConfigVersion.
 */
package com.torbenia.wwdz.wwdznet.intercept;

import android.text.TextUtils;

import com.torbenia.wwdz.wwdznet.WwdzNetConstant;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.utils.TimeUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Reads the gateway's response headers: the server time sets the signing clock and the config
 * version goes to the config callback.
 */
public class ResponseHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The response is returned unchanged whatever its status; its headers are only read.
        Response response = chain.proceed(chain.request());
        String serverTime = response.header(WwdzNetConstant.KEY_SERVER_TIME);
        if (!TextUtils.isEmpty(serverTime)) {
            try {
                // A value such as "abc" throws here; the exception is printed and the clock keeps
                // its previous value.
                TimeUtils.setServerTime(Long.parseLong(serverTime));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String configVersion = response.header(WwdzNetConstant.KEY_CONFIG_VERSION);
        // An absent or empty header skips the callback.
        if (!TextUtils.isEmpty(configVersion)) {
            WwdzServiceManager.getInstance().getWwdzNetConfigCallback().onConfigVersion(configVersion);
        }
        return response;
    }
}
