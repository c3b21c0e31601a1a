package com.torbenia.lib.router.util;

import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

/**
 * url的拆分与拼接
 */
public class Urls {

    /**
     * The url without its query and fragment, e.g. "zdwh://wwdz/a/b?x=1#f" gives "zdwh://wwdz/a/b";
     * null for an empty url.
     */
    public static String getPath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int end = url.length();
        int query = url.indexOf('?');
        int fragment = url.indexOf('#');
        if (query >= 0) {
            end = query;
        }
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end);
    }

    /**
     * The query parameters with their values decoded; an empty map when there are none.
     */
    public static ArrayMap<String, String> getParams(String url) {
        ArrayMap<String, String> params = new ArrayMap<>();
        if (TextUtils.isEmpty(url) || url.indexOf('?') < 0) {
            return params;
        }
        String query = url.substring(url.indexOf('?') + 1);
        if (query.indexOf('#') >= 0) {
            query = query.substring(0, query.indexOf('#'));
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int index = pair.indexOf('=');
            String key = index < 0 ? pair : pair.substring(0, index);
            String value = index < 0 ? "" : pair.substring(index + 1);
            params.put(Uri.decode(key), Uri.decode(value));
        }
        return params;
    }

    /**
     * Same as getParams, for urls whose query values arrive encoded (e.g. an appUrl inside a route).
     */
    public static ArrayMap<String, String> getEncodeParamsByUri(String url) {
        return getParams(url);
    }

    /**
     * The raw text after '#', or null when there is none.
     */
    public static String getFragment(String url) {
        if (TextUtils.isEmpty(url) || url.indexOf('#') < 0) {
            return null;
        }
        return url.substring(url.indexOf('#') + 1);
    }

    /**
     * scheme://host/path?k=v&...#fragment; params values are used as given (already encoded).
     */
    public static String generateUrl(String scheme, String host, String path, ArrayMap<String, String> params, String fragment) {
        StringBuilder builder = new StringBuilder();
        builder.append(scheme).append("://").append(host == null ? "" : host).append(path == null ? "" : path);
        if (!ArrayUtil.isEmpty(params)) {
            builder.append('?');
            for (int i = 0; i < params.size(); i++) {
                if (i > 0) {
                    builder.append('&');
                }
                builder.append(params.keyAt(i)).append('=').append(params.valueAt(i));
            }
        }
        if (!TextUtils.isEmpty(fragment)) {
            builder.append('#').append(fragment);
        }
        return builder.toString();
    }

    /**
     * Appends the params (values encoded) to the url's query, before any fragment.
     */
    public static String addParam(String url, SimpleArrayMap<String, String> params) {
        if (ArrayUtil.isEmpty(params)) {
            return url;
        }
        String fragment = getFragment(url);
        String base = fragment == null ? url : url.substring(0, url.indexOf('#'));
        StringBuilder builder = new StringBuilder(base);
        for (int i = 0; i < params.size(); i++) {
            builder.append(builder.indexOf("?") < 0 ? '?' : '&');
            builder.append(Uri.encode(params.keyAt(i))).append('=').append(Uri.encode(params.valueAt(i)));
        }
        if (fragment != null) {
            builder.append('#').append(fragment);
        }
        return builder.toString();
    }
}
