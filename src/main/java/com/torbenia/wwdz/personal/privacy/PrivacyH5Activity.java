/*
 * Shows a web page whose address comes from the h5 intent extra, with a title bar seeded from the
 * title field and then updated from the page. initData applies the WebView settings, checks the
 * address and loads it. The back key and the close button both step back through the page history
 * before closing. When the activity is finishing, onStop detaches and destroys the WebView.
 */
package com.torbenia.wwdz.personal.privacy;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.mvp.BaseContact;
import com.torbenia.wwdz.personal.databinding.PersonalActivityPrivacyh5Binding;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

/**
 * h5
 */
@Route(path = "/personal/privacyH5")
public class PrivacyH5Activity extends BaseActivity<BaseContact.Present, PersonalActivityPrivacyh5Binding> implements BaseContact.IView {

    @Autowired
    public String h5;
    @Autowired
    public String title;

    public void onCloseClick(View view) {
        handleGoBack();
    }

    /**
     * Goes back one page in the WebView history if it can, otherwise closes the activity, so back
     * never leaves while history remains.
     */
    private void handleGoBack() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack();
        } else {
            finish();
        }
    }

    private void setWebViewSetting() {
        // Returns early if the binding holds no WebView.
        if (binding.webview == null) {
            return;
        }
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    @Override
    public void initData() {
        setWebViewSetting();
        if (getIntent() == null) {
            WwdzToastUtils.toastShortMessage(this, "加载失败!");
            finish();
            return;
        }
        // Reads h5 straight from the intent, replacing any injected value. A missing or empty
        // address shows a failure toast and closes the activity before anything loads.
        h5 = getIntent().getStringExtra("h5");
        if (TextUtils.isEmpty(h5)) {
            WwdzToastUtils.toastShortMessage(this, "加载失败!");
            finish();
            return;
        }
        binding.webview.loadUrl(h5);

        // Falls back to an empty title when none was passed.
        setTitleBar(title == null ? "" : title, true);
        binding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                try {
                    // Skips page titles that are part of the current URL, such as a page reporting
                    // its address as its title. The try also absorbs a null URL or title.
                    if (!view.getUrl().contains(title)) {
                        setTitleBar(title);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleGoBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Tears down the WebView only when the activity is really closing, not on a plain stop. It
        // is removed from its parent before destroy, and any failure is ignored.
        if (isFinishing()) {
            try {
                ViewGroup group = (ViewGroup) binding.webview.getParent();
                if (group != null) {
                    group.removeView(binding.webview);
                }

                binding.webview.destroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void initView() {
    }
}
