package com.torbenia.wwdz.hybrid.x5;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.torbenia.wwdz.hybrid.contact.WebViewContact;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.lib.utils.VersionUtils;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdzutils.WwdzNetWorkUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;
import com.torbenia.wwdz.wwdzutils.WwdzStatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class X5WebView extends WebView {

    private JSPluginDefault jsPluginDefaultImpl;

    private static final String BRIDGE_NAME = "wwdzBridge";

    private JsAccessBridge jsAccessBridge;


    public X5WebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
        // 是否重置h5内存数据
        if(WwdzSPUtils.get().getBoolean("h5_need_reset", false)){
            // Wipes stored web data for all origins and all cookies; flush writes the cookie
            // removal to persistent storage.
            WebStorage.getInstance().deleteAllData();
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }
        // The flag is reset whether or not it was set, so a set flag causes one wipe, in the first
        // view built after it was set.
        WwdzSPUtils.get().putBoolean("h5_need_reset", false);
        setWebViewClient(new WebViewClient() {

            // URL from the most recent onPageStarted, kept for shouldOverrideUrlLoading in this
            // client instance.
            private String startUrl;

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.e("X5WebView--onPageFinished: "+url);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                LogUtils.e("X5WebView--shouldOverrideUrlLoading: "+url);
                if(!TextUtils.isEmpty(startUrl) && startUrl.equals(url)){
                    view.loadUrl(url);
                }else if(!TextUtils.isEmpty(url) && url.startsWith("weixin://")){
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // NEW_TASK lets the start succeed even when the view's context is not an
                        // Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        view.getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                LogUtils.e("X5WebView--onPageStarted: "+url);
                startUrl = url;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if(Builder.isChangeEnvironmentState()){
                    // 切换环境状态下忽略SSL证书错误，继续访问
                    handler.proceed();
                }else {
                    super.onReceivedSslError(view, handler, error);
                }

            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }
        });

        initWebViewSettings();
    }


    public static Context getFixedContext(Context context){
        // Only API 21 and 22 get a context built from a fresh Configuration; other versions get
        // the context unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return context.createConfigurationContext(new Configuration());

        return context;
    }

    /**
     * Each entry is appended to the user agent as key/value; HashMap iteration order means the
     * order of the tags in the string is not fixed.
     */
    private Map<String, String> getUAParamMap() {
        Map<String, String> map = new HashMap<>();
        map.put("wwdz_b2b", VersionUtils.get().getVersionName());
        map.put("wwdz", "3.6.0");
        map.put("StatusBarHeight", WwdzStatusBarUtils.getStatusBarHeight(getContext()) +"");
        return map;
    }

    private void initWebViewSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The cache mode is chosen once, from the network state at construction, and nothing here
        // updates it when connectivity changes.
        if (WwdzNetWorkUtils.isNetWorkEnable(getContext())) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        settings.setUserAgentString(settings.getUserAgentString() + "; " + "netType ="+WwdzNetWorkUtils.getNetworkState(getContext()));
        
        if(Builder.isChangeEnvironmentState()){
            setWebContentsDebuggingEnabled(true);
        }

        resetUA();
    }


    /**
     * Runs from both the constructor and onFinishInflate. The key/ check stops the second run from
     * adding duplicates, so a tag's first value wins; e.g. a StatusBarHeight measured at
     * construction is kept. Text from UCBrowser onward is dropped first.
     */
    private void resetUA(){
        WebSettings settings = getSettings();
        String ua = settings.getUserAgentString();
        if(ua.contains("UCBrowser")){
            ua = ua.substring(0, ua.indexOf("UCBrowser"));
        }
        Map<String, String> uaParamMap = getUAParamMap();
        for(Map.Entry<String, String> entry : uaParamMap.entrySet()){
            // UA是否包含key
            if(ua.contains(entry.getKey() + "/")){
                continue;
            }
            ua = ua + " " + entry.getKey() + "/" + entry.getValue();
        }
        settings.setUserAgentString(ua);
    }

    public JsAccessBridge getJsAccessBridge() {
        // Created on first request and reused afterwards, so all callers share one bridge bound to
        // this view.
        if(jsAccessBridge == null){
            jsAccessBridge = new JsAccessBridgeImpl(this);
        }
        return jsAccessBridge;
    }

    public ValueCallback getJsValueCallback(String key) {
        // Returns null until initJsPlugin has run, because the plugin field starts out null.
        if (jsPluginDefaultImpl instanceof JSPluginDefaultImpl) {
            return ((JSPluginDefaultImpl) jsPluginDefaultImpl).getValueCallback(key);
        }
        return null;
    }

    /**
     * Each call builds a new plugin and registers it again under wwdzBridge, replacing the object
     * script can reach.
     */
    public void initJsPlugin(WebViewContact.Present present){
        // Register web and native interactive
        jsPluginDefaultImpl = new JSPluginDefaultImpl(this, present);
        addJavascriptInterface(jsPluginDefaultImpl, BRIDGE_NAME);
    }



    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Applies the tags again after inflation; repeats add nothing because resetUA skips keys
        // already present.
        resetUA();
    }

    /**
     * 清空网页内容并停止加载
     */
    public void releaseSelf() {
        // Loading an empty page first replaces the visible content before loading stops and the
        // back history is cleared.
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        stopLoading();
        clearHistory();
    }
}
