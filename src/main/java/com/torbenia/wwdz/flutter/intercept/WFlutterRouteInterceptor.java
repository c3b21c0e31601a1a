/*
 * Handles Flutter navigation requests whose base URL equals FlutterSdkRouter.NATIVE_PAGE_URL by
 * opening the native route named in params under "routeUrl". It returns false for every other URL.
 * Options are merged into params, and string copies of the entries become query parameters on
 * routeUrl through FlutterUrls.addParam. A "startForResult=1" query on routeUrl selects a
 * navigation with requestCode from the calling Activity, and a "_closeCurrentPage" flag finishes
 * the top activity afterwards.
 */
package com.torbenia.wwdz.flutter.intercept;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.torbenia.lib.router.util.Urls;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.hybridflutter.container.router.FlutterRouteInterceptor;
import com.torbenia.wwdz.hybridflutter.container.router.FlutterSdkRouter;
import com.torbenia.wwdz.wwdznet.storage.RtpUtil;
import com.torbenia.wwdz.wwdznet.utils.GsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.torbenia.wwdz.common.utils.PageStackManager;

import java.util.Map;

public class WFlutterRouteInterceptor extends FlutterRouteInterceptor {
    private static final String ROUTE_URL = "routeUrl";

    @Override
    public boolean interceptor(Context context, String stringUrl, Map<String, Object> params, int requestCode, Map<String, Object> options) {
        Log.d("FlutterInterceptor", "url:" + stringUrl + " params:" + GsonUtils.toJson(params));
        // Only the part before the first "?" is compared, so ".../flutter/native/page?x=1" still
        // matches.
        String[] array = stringUrl.split("\\?");
        if (TextUtils.equals(array[0], FlutterSdkRouter.NATIVE_PAGE_URL)) {
            String routeUrl = (String) params.get(ROUTE_URL);
            if (TextUtils.isEmpty(routeUrl)) {
                return false;
            }
            // Options are written into the caller's params map and override equal keys, so params
            // must be mutable.
            if (options != null) {
                params.putAll(options);
            }

            // If present, rtpCurrentUrl, which may come from options, is passed to
            // RtpUtil.setRtpRefer before navigating.
            if(params.containsKey("rtpCurrentUrl")) {
                RtpUtil.setRtpRefer(params.get("rtpCurrentUrl").toString());
            }

            // data is filled only when options is non-null; otherwise routeUrl is opened with its
            // own query alone. The routeUrl entry itself is skipped, and a null value becomes the
            // string "null".
            SimpleArrayMap<String, String> data = new ArrayMap<>();
            if (options != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    String key = entry.getKey();
                    if (TextUtils.equals(ROUTE_URL, key)) {
                        continue;
                    }
                    data.put(key, String.valueOf(entry.getValue()));
                }
            }

            if (context instanceof Activity) {
                //供flutter跳转页面时，需要回传参数
                boolean isStartForResult = false;
                if (!TextUtils.isEmpty(routeUrl)) {

                    SimpleArrayMap<String, String> routeParams = Urls.getParams(routeUrl);
                    if (routeParams.containsKey("startForResult")) {
                        String startForResultValue = routeParams.get("startForResult");
                        isStartForResult = WwdzCommonUtils.equals("1", startForResultValue);
                    }
                }

                if (!isStartForResult) {
                    // addParam merges data into routeUrl's own query, with data winning on equal
                    // keys, and Uri-encodes every value.
                    RouterUtil.get().navigation(FlutterUrls.addParam(routeUrl, data));
                } else {
                    RouterUtil.get().navigation(
                            (Activity) context,
                            FlutterUrls.addParam(routeUrl, data),
                            requestCode);
                }
            } else {
                RouterUtil.get().navigation(FlutterUrls.addParam(routeUrl, data));
            }

            // Any throwable here, such as one from a null top activity, is ignored, so a completed
            // navigation still reports true.
            try {
                if (params.containsKey("_closeCurrentPage") &&
                        params.get("_closeCurrentPage").toString().equalsIgnoreCase("true")) {
                    Activity topActivity = PageStackManager.getInstance().getTopActivity();
                    topActivity.finish();
                }
            } catch (Throwable th) {}

            return true;
        }

        return false;
    }
}
