package com.torbenia.wwdz.flutter.intercept;

import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.torbenia.lib.router.util.ArrayUtil;
import com.torbenia.lib.router.util.Urls;

import java.util.Map;

public class FlutterUrls {

    /**
     * 给原来的地址添加参数
     *
     * @param url         原Url
     * @param extraParams 参数
     * @return 添加参数后的Url
     */
    public static String addParam(String url, SimpleArrayMap<String, String> extraParams) {
        // A null or empty url gives null instead of a URL.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        ArrayMap<String, String> params = Urls.getParams(url);
        if (ArrayUtil.isEmpty(params)) {
            params = new ArrayMap<>();
        }
        if (!ArrayUtil.isEmpty(extraParams)) {
            // On a duplicate key, the value from extraParams replaces the one already in url.
            params.putAll(extraParams);
        }

        for(Map.Entry<String, String> entry : params.entrySet()){
            String value = entry.getValue();
            // Every value, old and new, is encoded. For example, "a b" becomes "a%20b".
            value = Uri.encode(value);
            params.put(entry.getKey(),value);
        }

        String fragment = Urls.getFragment(url);

        Uri uri = Uri.parse(url);
        // The URL is rebuilt from scheme, authority (host and port), path, the merged parameters
        // and the original fragment.
        url = Urls.generateUrl(uri.getScheme(), uri.getAuthority(), uri.getPath(), params, fragment);

        return url;
    }
}
