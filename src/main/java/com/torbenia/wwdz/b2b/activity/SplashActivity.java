/*
 * Splash screen that runs the privacy prompt, then an ad, then routes to the guide or main screen.
 * initData asks the presenter to check the privacy dialog, and the outcome comes back through
 * afterOptPrivacy. That method picks the guide route on first run; otherwise it refreshes the
 * token and picks main. toRoute hands the chosen route to the AdController, whose callbacks end in
 * gotoMain. gotoMain navigates through RouterUtil and closes the splash only after the target
 * arrives and the main looper goes idle.
 */
package com.torbenia.wwdz.b2b.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.torbenia.wwdz.b2b.R;
import com.torbenia.wwdz.b2b.ad.AdCallback;
import com.torbenia.wwdz.b2b.ad.AdController;
import com.torbenia.wwdz.b2b.ad.AdState;
import com.torbenia.wwdz.b2b.ad.AdUtils;
import com.torbenia.wwdz.b2b.contact.SplashContact;
import com.torbenia.wwdz.b2b.databinding.AppActivitySplashBinding;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.view.banner.BannerModel;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

/**
 * @Description: 闪屏页
 */
@Route(path = "/app/activity/splash")
public class SplashActivity extends BaseActivity<SplashContact.Present, AppActivitySplashBinding> implements SplashContact.IView {
    private AdController adController;
    private final static String TAG = "SplashActivity";

    @Autowired
    public AccountService accountService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When other activities already sit below this one in the task, the splash flow is not
        // replayed: any deep link is forwarded and the splash closes.
        if (!isTaskRoot()) {
            //判断该Activity是不是任务空间的源Activity
            checkHaveRouter();
            finish();
        }
    }

    /**
     * Reads the jumpUrl query parameter from the launch intent's data URI, decodes it again with
     * Uri.decode and navigates there. A missing intent, missing data, empty string or missing
     * jumpUrl returns without navigating.
     */
    private void checkHaveRouter(){
        if(getIntent()==null){
            return;
        }
        if(getIntent().getData() == null){
            return;
        }
        String content = getIntent().getData().toString();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Uri uri = Uri.parse(content);
        String jumpUrl = uri.getQueryParameter("jumpUrl");
        if(TextUtils.isEmpty(jumpUrl)){
            return ;
        }
        jumpUrl = Uri.decode(jumpUrl);
        RouterUtil.get().navigation(jumpUrl);
    }

    /**
     * Left empty so Back does nothing; the splash leaves only through finish().
     */
    @Override
    public void onBackPressed() {
        //禁掉返回键
    }

    @Override
    public void initView() {
        binding.rlGuideView.setBackgroundResource(R.drawable.app_bg_splash);
        adController = new AdController(this);
    }

    @Override
    public void initData() {
        getP().checkPrivacyDialog();
    }

    private void gotoMain(String jumpUrl) {
        gotoMain(jumpUrl, null);
    }

    /**
     * The bundle may be null. The splash is finished only from onArrival, not when the route is
     * found, lost or interrupted.
     */
    private void gotoMain(String jumpUrl, Bundle bundle) {
        RouterUtil.get().navigation(this, jumpUrl, bundle, new NavigationCallback() {

            // Uses a substring match, so any URL containing /app/activity/main triggers the
            // offline-push check. Returning false removes this idle handler after a single run.
            private boolean checkMainAndFinish(String jumpUrl) {
                // 如果是主页，检查离线推送
                if (jumpUrl.contains("/app/activity/main")) {
                    getP().checkOfflinePush(SplashActivity.this);
                }
                // 等页面正常进入，再销毁闪屏页
                finish();
                return false;
            }

            @Override
            public void onFound(Postcard postcard) {

            }

            @Override
            public void onLost(Postcard postcard) {

            }

            @Override
            public void onArrival(Postcard postcard) {
                // Waits until the main thread's message queue is idle, so the new screen can start
                // before the splash goes away.
                Looper.myQueue().addIdleHandler(() -> checkMainAndFinish(jumpUrl));
            }

            @Override
            public void onInterrupt(Postcard postcard) {

            }
        });
    }

    @SuppressLint("PrivateResource")
    @Override
    public void finish() {
        super.finish();
        // Every finish, including the refusal and not-task-root paths, uses a fade transition
        // instead of the default animation.
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 善后，去掉 windowBackground
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void afterOptPrivacy(boolean agree) {
        // Config is requested whichever choice was made; declining closes the splash without
        // routing anywhere.
        getP().getConfig();
        if (!agree) {// 用户选择不同意隐私政策-退出App
            finish();
            return;
        }
        // Exceptions from refreshing tracking data or posting the report are swallowed so routing
        // still happens. The report itself runs 100 ms later, outside this try.
        try{
            TrackUtil.get().refreshSpecData(this);
            AppUtil.get().getMainHandler().postDelayed(() -> TrackUtil.get().report().uploadSplashShow(),100);

        }catch (Exception e){

        }
        // guide_flag defaults to false, so a fresh install goes to the guide. The token refresh
        // runs only on the main-route path.
        if (!WwdzSPUtils.get().getBoolean("guide_flag", false)) {
            toRoute("/app/activity/guide");
            return;
        }
        accountService.refreshToken();
        toRoute("/app/activity/main");
    }


    private void toRoute(String jumpUrl) {
        // adController is created in initView; if it is still null, navigation happens at once
        // without an ad.
        if(adController != null){
            adController.setAdCallback(new AdCallback() {
                private void gotoMainFrom(String jumpUrl){
                    gotoMain(jumpUrl);
                }

                @Override
                public void onClickAd(BannerModel bannerModel) {
                    // An ad with no jump URL routes plainly. Otherwise its URL travels to the
                    // target screen in the bundle under AdUtils.JUMPURL.
                    if (TextUtils.isEmpty(bannerModel.getJumpUrl())) {
                        gotoMain(jumpUrl);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString(AdUtils.JUMPURL, bannerModel.getJumpUrl());
                    gotoMain(jumpUrl,bundle);
                }

                @Override
                public void onClickVideoBtn(BannerModel bannerModel) {

                    gotoMain(jumpUrl);
                }

                @Override
                public void onClickSkip() {

                }

                @Override
                public void onFinish(boolean isFullBanner) {
                    // A full-screen banner waits 100 ms on the main handler before navigating;
                    // every other finish navigates immediately.
                    if (isFullBanner) {
                        AppUtil.get().getMainHandler().postDelayed(() -> gotoMainFrom(jumpUrl), 100);
                    } else {
                        gotoMain(jumpUrl);
                    }
                }

                @Override
                public void onStateChange(AdState adState) {
                    LogUtils.i("AdController state: "+adState);
                }
            });
            adController.start();
        }else{
            gotoMain(jumpUrl);
        }
    }
}
