/*
 * Hosts an X5 web page inside a fragment. Its url and flags are filled in beforehand, initView
 * rewrites the url through Builder and the presenter and wires the progress bar, and initData
 * loads the result. Lifecycle callbacks pause, resume, release and destroy the web view, and a
 * resume after the user logs in reloads the page. Payment-success events and back handling can
 * close the hosting activity.
 */
package com.torbenia.wwdz.hybrid.fragment;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.torbenia.wwdz.common.base.BaseFragment;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.hybrid.contact.WebViewContact;
import com.torbenia.wwdz.hybrid.databinding.HybridActivityWebviewBinding;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.util.Builder;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页容器
 */
@Route(path = "/hybrid/fragment/h5")
public class WebViewFragment
        extends BaseFragment<WebViewContact.Present, HybridActivityWebviewBinding>
        implements WebViewContact.IView {

    @Autowired
    public String url;
    @Autowired
    public boolean isEmbed;
    @Autowired
    public AccountService accountService;
    private static final String TAG = "WebViewFragment";

    /**
     * Login state as of initView or the last resume that found the user logged out; it is used to
     * detect a login that happened while the page was in the background.
     */
    private boolean lastLoginState = false;

    @Override
    public void changeNativeStatusBar(Boolean isDark, Boolean isTransparent) {

    }

    @Override
    public void initView() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Query parameters are added in this order: environment parameters when the environment
        // switch is on, then isEmbed=1, then the presenter's token handling, which may return an
        // empty string.
        if (Builder.isChangeEnvironmentState()) {
            url = Builder.h5RequestParam(url);
        }
        if (isEmbed) {
            url = Builder.h5Param(url, "isEmbed=1");
        }
        // 处理跳转
        url = getP().displayTokenUrl(url);
        // An empty result from the presenter shows the empty-data state and skips plugin and
        // progress-bar setup.
        if (TextUtils.isEmpty(url)) {
            showPageState(PageState.emptyData());
            return;
        }
        // 初始化js拓展插件
        binding.x5Web.initJsPlugin(getP());
        // Snapshot taken before the first load so onResumeWhenChangeLogin can tell whether a login
        // happened later.
        lastLoginState = accountService.isLogin();

        binding.x5Web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Every progress value moves the bar; only the final 100 also runs a console log
                // through a javascript: URL, and any failure from it is ignored.
                if (newProgress == 100) {
                    // 动态设置完成100%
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
        });
    }


    @Override
    public void initData() {
        binding.x5Web.loadUrl(url);
    }

    /**
     * Reloads the page only on the change from logged out to logged in: if lastLoginState was
     * false and isLogin() is now true, reload runs before onResume and the flag becomes true. Once
     * the flag is true, this method only resumes the web view, even if the user later logs out.
     */
    private void onResumeWhenChangeLogin() {

        if (lastLoginState) {
            binding.x5Web.onResume();
        } else {
            boolean login = accountService.isLogin();
            if (login) {
                binding.x5Web.reload();
            }
            binding.x5Web.onResume();
            lastLoginState = login;
        }
    }

    /**
     * Gives the presenter the current account token straight from the account service.
     */
    @Override
    public String getToken() {
        return accountService.getToken();
    }

    @Override
    public void selectClose(String status) {

    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);
        // PAY_RESULT_SUCCESS_CODE is logged as payment success, and the data is cast to String. A
        // matching WebView hashCode string closes only that page; an empty id closes every fragment
        // that receives the event.
        if (message.getCode() == EventCodes.PAY_RESULT_SUCCESS_CODE) {
            String id = (String) message.getData();
            LogUtils.d(TAG + " 收到支付成功事件: " + id);
            if (!TextUtils.isEmpty(id)) {
                // The web view's hashCode as a decimal string, compared with the event's id text.
                String h5Id = binding.x5Web.hashCode() + "";
                if (id.equals(h5Id)) {
                    LogUtils.d(TAG + " 收到支付成功事件关闭H5: 匹配成功");
                    finishAct();
                }
            } else {
                LogUtils.d(TAG + " 收到支付成功事件关闭H5: 直接关闭");
                finishAct();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeWhenChangeLogin();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the web view after the fragment's own pause handling.
        binding.x5Web.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases web view resources on stop only while isFragmentEnable() holds.
        if (isFragmentEnable()) {
            binding.x5Web.releaseSelf();
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown order is release, detach from the parent, then destroy. Any exception is caught
        // and reported as a "WebView_Crash" track with the stack info and the url, and
        // super.onDestroyView() runs either way.
        try {
            if (binding.x5Web != null) {
                binding.x5Web.releaseSelf();
                ViewGroup parent = (ViewGroup) binding.x5Web.getParent();
                if (parent != null) {
                    parent.removeView(binding.x5Web);
                }
                binding.x5Web.destroy();
            }
        } catch (Exception e) {
            String content = TrackUtil.get().getThrowableInfo(e);
            Map<String, Object> map = new HashMap<>();
            map.put("log", content);
            map.put("url", url);
            TrackUtil.get().report().uploadAndroidTrack("WebView_Crash", map);
        }

        super.onDestroyView();
    }


    /**
     * 端上处理回退
     */
    @Override
    public void onBack(boolean onBackPressed) {
        // A true onBackPressed closes the host activity at once; otherwise handleGoBack steps back
        // through the web history.
        if (onBackPressed) {
            finish();
        } else {
            handleGoBack(false);
        }
    }

    /**
     * 自定义返回处理
     *
     * @param isMenuBack 是否为返回按钮回退
     */
    private void handleGoBack(boolean isMenuBack) {
        // With history, the presenter decides from the current URL whether to close the activity
        // instead of going back; with no history, the activity is closed.
        if (binding.x5Web.canGoBack()) {
            if (getP().checkUrlNeedFinish(binding.x5Web.getUrl())) {
                finish();
            } else {
                binding.x5Web.goBack();
            }

        } else {
            finish();
        }
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    private void finish() {
        getActivity().finish();
    }

}
