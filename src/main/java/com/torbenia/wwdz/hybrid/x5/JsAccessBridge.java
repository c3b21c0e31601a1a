/*
 * Ways to run script in the web view: raw script or a named method with string parameters, with an
 * optional callback for the result.
 */
package com.torbenia.wwdz.hybrid.x5;

import com.tencent.smtt.sdk.ValueCallback;

public interface JsAccessBridge {
    void callJs(String script, ValueCallback<String> callback);

    void callJsMethod(String method, ValueCallback<String> callback, String... params);

    void callJs(String script);

    void callJsMethod(String method, String... params);

    void callJsMethod(String method);
}
