/*
 * Default route interceptor that never intercepts: interceptor returns false for every argument.
 */
package com.torbenia.wwdz.hybridflutter.container.router;

import android.content.Context;

import java.util.Map;

public class FlutterRouteInterceptor {
    public boolean interceptor(Context context, String url, Map<String, Object> params, int requestCode, Map<String, Object> exts) {
        return false;
    }
}
