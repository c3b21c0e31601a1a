/*
 * Runs JavaScript in an X5WebView. The callJsMethod overloads build a javascript: call string from
 * a method name and parameters, first moving to the main thread when called from another thread.
 * Every path ends in callJs, which evaluates the string and forwards the result to the callback if
 * one was given.
 */
package com.torbenia.wwdz.hybrid.x5;

import android.os.Looper;
import android.text.TextUtils;

import com.tencent.smtt.sdk.ValueCallback;
import com.torbenia.wwdz.common.AppUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsAccessBridgeImpl implements JsAccessBridge {
    private X5WebView mWebView;

    public JsAccessBridgeImpl(X5WebView webView) {
        mWebView = webView;
    }

    /**
     * Posting to the main handler makes the call asynchronous, so a background caller returns
     * before the script runs.
     */
    private void callSafeCallJs(final String method, final ValueCallback<String> callback, final String... params) {
        AppUtil.get().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                realCallJsMethod(method, callback, params);
            }
        });
    }

    /**
     * Parameters that parse as JSON are inserted as literals and all others become quoted JS
     * strings; e.g. abc and {"a":1} give "abc" , {"a":1}, and a null parameter becomes the string
     * "null".
     */
    private String concat(String... params) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.length; i++) {
            String param = params[i];
            if (!isJson(param)) {
                sb.append(JSONObject.quote(String.valueOf(param)));
            } else {
                sb.append(param);
            }
            if (i != params.length - 1) {
                sb.append(" , ");
            }
        }
        return sb.toString();
    }


    private boolean isJson(String data) {
        // Empty input counts as plain text, so concat emits a quoted empty string.
        if (TextUtils.isEmpty(data)) {
            return false;
        }
        try {
            // A leading [ selects array parsing, and anything else must be a whole object, so bare
            // numbers or true count as text and get quoted.
            if (data.startsWith("[")) {
                new JSONArray(data);
            } else {
                new JSONObject(data);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    private void loadJs(String url) {
        mWebView.loadUrl(url);
    }

    private void realCallJsMethod(String method, final ValueCallback<String> callback, String... params) {
        StringBuilder sb = new StringBuilder();
            sb.append("javascript:");
            sb.append(method);
        // A method already ending in ) is taken as a complete call and its params are ignored;
        // e.g. foo(1) runs as javascript:foo(1), while foo with params 1 and x becomes
        // javascript:foo("1" , "x").
        if (sb.codePointAt(sb.length() - 1) == (')')) {
            callJs(sb.toString(), callback);
        } else {
            if (params == null || params.length == 0) {
                sb.append("()");
            } else {
                sb.append("(");
                sb.append(concat(params));
                sb.append(")");
            }
            callJs(sb.toString(), callback);
        }
    }

    @Override
    public void callJs(String url, final ValueCallback<String> callback) {
        mWebView.evaluateJavascript(url, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (callback != null) {
                    callback.onReceiveValue(value);
                }
            }
        });
    }

    @Override
    public void callJsMethod(String method, ValueCallback<String> callback, String... params) {
        if(Thread.currentThread() != Looper.getMainLooper().getThread()){
            callSafeCallJs(method, callback, params);
        }else {
            realCallJsMethod(method, callback, params);
        }
    }

    @Override
    public void callJs(String url) {
        callJs(url, null);
    }

    @Override
    public void callJsMethod(String method, String... params) {
        callJsMethod(method, null, params);
    }

    @Override
    public void callJsMethod(String methodName) {
        callJsMethod(methodName, null);
    }

}
