/*
 * Hosts an X5 web page reached through the /hybrid/activity/h5 route, given a url and a title
 * flag. initView rewrites the url through the presenter (environment parameters, token,
 * referrers), wires the JS plugin and a chrome client for progress and titles, and initData loads
 * the page. Back presses and JS back requests walk the web history before closing. A login seen on
 * resume reloads the page, and event-bus messages can close or reload it. Teardown releases the
 * web view, detaches it and clears pending JS callbacks.
 */
package com.torbenia.wwdz.hybrid.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.torbenia.tracker.annotation.IgnorePageTrack;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ConstantUtil;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.hybrid.WebWorkaround;
import com.torbenia.wwdz.hybrid.contact.WebViewContact;
import com.torbenia.wwdz.hybrid.databinding.HybridActivityWebviewBinding;
import com.torbenia.wwdz.hybrid.x5.AsyncCallbackManager;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.util.Builder;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/hybrid/activity/h5")
@IgnorePageTrack
public class WebViewActivity extends BaseActivity<WebViewContact.Present, HybridActivityWebviewBinding>
        implements WebViewContact.IView {

    private static final String TAG = "WebViewActivity";
    @Autowired
    public String url;
    @Autowired
    public boolean isShowTitle;

    @Autowired
    public AccountService accountService;

    /**
     * Login state at the last check; it starts false, is set in initView, and only moves from
     * false to true in onResumeWhenChangeLogin.
     */
    private boolean lastLoginState = false;

    @Override
    public void initView() {
        WebWorkaround.assistActivity(this);
        // When the environment-switch state is on, Builder rewrites the url before the token
        // parameters are added.
        if(Builder.isChangeEnvironmentState()){
            url = Builder.h5RequestParam(url);
        }
        url =  getP().displayTokenUrl(url);
        // An empty url shows the empty-data page state and returns before the JS plugin and chrome
        // client are set up.
        if(TextUtils.isEmpty(url)){
            showPageState(PageState.emptyData());
            return;
        }
        binding.x5Web.initJsPlugin(getP());

        // Recorded so that onResume can tell whether the user has logged in since the page was
        // opened.
        lastLoginState = accountService.isLogin();
        binding.x5Web.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Both branches move the progress bar; only at 100 percent is a console-log script
                // run, and any failure of that call is ignored.
                if (newProgress == 100) {
                    binding.pbWeb.smoothScrollTo(newProgress);
                    try {
                        binding.x5Web.loadUrl("javascript: console.log('init success')");
                    } catch (Throwable e) {

                    }
                } else {
                    binding.pbWeb.smoothScrollTo(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 仅当当前url不包含该标题时，才设置标题
                try {
                    // A title found inside the current url is skipped; a null url throws here, and
                    // that exception is only printed.
                    if (!view.getUrl().contains(title)) {
                        isDisplayTitle(title);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initData() {
        binding.x5Web.loadUrl(url);
        //先设置空title
        isDisplayTitle("");
    }

    public void isDisplayTitle(String title){
        // The title is shown only when the isShowTitle extra was true and the title is under 15
        // characters; e.g. a 20-character title leaves the title bar as it was.
        if (isShowTitle && null!=title && title.length() < 15) {
            setTitleBar(title, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base class handles the result, it is also passed to AsyncCallbackManager
        // together with the web view's JS access bridge.
        AsyncCallbackManager.processResult(this, binding.x5Web.getJsAccessBridge(), requestCode, resultCode, data);
    }

    @Override
    public void onBack(boolean isBackNow) {
        // true closes the page at once; false takes the same history-aware path as the back key.
        if (isBackNow) {
            finish();
        } else {
            handleGoBack(false);
        }
    }

    @Override
    public void changeNativeStatusBar(Boolean sbShow, Boolean darkText) {
        // A null argument leaves that status-bar setting unchanged.
        if (sbShow != null) {
            statusShow(sbShow);
        }
        if (darkText != null) {
            statusDark(darkText);
        }
    }
    private void handleGoBack(boolean  isBackNow) {
        // With history, the presenter can still ask to finish for the current url;
        // checkUrlNeedFinish returns false, so the page goes back. Without history the activity
        // finishes.
        if (binding.x5Web.canGoBack()){
            if(getP().checkUrlNeedFinish(binding.x5Web.getUrl())){
                finish();
            }else{
                binding.x5Web.goBack();
            }

        }else{
            finish();
        }
    }

    @Override
    public void selectClose(String selectJson) {
        // Sets RESULTOK with the JSON under the "json" extra but does not finish, so the result
        // reaches the caller when the page later closes.
        Intent intent = new Intent();
        intent.putExtra("json", selectJson);
        setResult(ConstantUtil.RESULTOK,intent);
    }

    @Override
    public String getToken() {
        return accountService.getToken();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeWhenChangeLogin();
    }

    private void onResumeWhenChangeLogin() {
        // Once a login has been seen, the page is only resumed. Otherwise the login is checked
        // again, and if it is now true the page reloads once; e.g. false then true gives one
        // reload, and later resumes skip the check.
        if (lastLoginState) {
            binding.x5Web.onResume();
        } else {
            boolean currentLogin = accountService.isLogin();
            if(currentLogin){
                binding.x5Web.reload();
            }
            binding.x5Web.onResume();
            lastLoginState = currentLogin;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.x5Web.onPause();
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        switch (message.getCode()){
            case EventCodes.PAY_RESULT_SUCCESS_CODE:
                String data = (String) message.getData();
                LogUtils.d(TAG + " 收到支付成功事件: " + data);
                if (!TextUtils.isEmpty(data)){
                    // A non-empty payload closes only the page whose web view hashCode string
                    // matches it, so other open web pages stay; an empty payload closes this page
                    // regardless.
                    if (data.equals(""+binding.x5Web.hashCode())) {
                        LogUtils.d(TAG + " 收到支付成功事件关闭H5: 匹配成功");
                        finishAct();
                    }
                }else {
                    LogUtils.d(TAG + " 收到支付成功事件关闭H5: 直接关闭");
                    finishAct();
                }
                break;
            case EventCodes.REFRESH_WEBVIEW:
                binding.x5Web.reload();
                break;
            default:
                break;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the web view early when the activity is finishing; onDestroy releases it again
        // and then destroys it.
        if(isFinishing()){
            binding.x5Web.releaseSelf();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Order: release, detach from the parent, destroy, then clear the pending JS
            // callbacks.
            if (null != binding.x5Web) {
                binding.x5Web.releaseSelf();
                ViewGroup viewParent = (ViewGroup) binding.x5Web.getParent();
                if (viewParent != null) {
                    viewParent.removeView(binding.x5Web);
                }
                binding.x5Web.destroy();
                AsyncCallbackManager.clear();
            }
        } catch (Exception e) {
            // Any exception during teardown is reported as a WebView_Crash track event with its
            // throwable info and the page url; super.onDestroy still runs afterwards.
            String errorInfo = TrackUtil.get().getThrowableInfo(e);
            Map<String,Object> values = new HashMap<>();
            values.put("log", errorInfo);
            values.put("url", url);
            TrackUtil.get().report().uploadAndroidTrack("WebView_Crash",values);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through the web history instead of the default
        // finish.
        if (keyCode==KeyEvent.KEYCODE_BACK) {
            handleGoBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
