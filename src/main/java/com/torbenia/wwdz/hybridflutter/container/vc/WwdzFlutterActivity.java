/*
 * Flutter boost activity container that, besides a new-engine intent builder, applies an immersive
 * status bar and a slide-back helper on creation and reports page tracking events. Each onResume
 * sends pageShow and each onPause sends pageStayTime, both keyed by the routeUrl container param
 * and a title built from PageConstants.
 */
package com.torbenia.wwdz.hybridflutter.container.vc;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.torbenia.tracker.annotation.IgnorePageTrack;
import com.torbenia.wwdz.hybridflutter.container.FlutterInit;
import com.torbenia.wwdz.hybridflutter.container.delegate.FlutterSmartSwipe;
import com.torbenia.wwdz.hybridflutter.container.utils.FlutterTrackerUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * WwdzFlutterActivity vc容器
 */
@IgnorePageTrack
public class WwdzFlutterActivity extends BoostFlutterActivity {

    /**
     * Created in onCreate after super.onCreate, so it is null before then.
     */
    public FlutterSmartSwipe mHelper;
    //页面onCreate的时间
    private long durationTime;

    /**
     * Builds url#title: a route listed in PageConstants uses its title and anything else gets
     * Flutter, e.g. routeUrl foo gives foo#Flutter and a missing routeUrl gives null#Flutter.
     */
    private String getPageTitle() {
        String url = getUrl();
        String pageTitle = "";
        try {
            pageTitle = PageConstants.pageTitleMap.get(url);
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(pageTitle)) {
            pageTitle = "Flutter";
        }
        Log.d("wwdzfluttervc","h5Url pageTitle:"+pageTitle +" url:"+url);
        return url+"#"+pageTitle;
    }
    /**
     * Returns the routeUrl container param; if reading or casting it throws, the empty string is
     * returned instead.
     */
    private String getUrl(){
        String url = "";
        try {
            url = (String) this.getContainerUrlParams().get("routeUrl");
        } catch (Exception e) {

        }
        return url;
    }

    /**
     * 设置状态栏属性，实现沉浸式状态栏
     */
    private void setStatusBar() {
        // On API 21 and up, content is drawn under a transparent status bar; on API 19 and 20 only
        // the translucent status flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);//取消设置透明状态栏、导航栏
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);//内容延伸到状态栏下方
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//添加 Flag 把状态栏设置为可绘制模式
            getWindow().setStatusBarColor(Color.TRANSPARENT);//设置状态栏颜色为透明
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    private void setStatusColor() {
        // setSystemUiVisibility replaces the whole flag set, so on API 23 and up this drops the
        // LAYOUT_STABLE flag from setStatusBar and has to run after it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public static BoostFlutterActivity.NewEngineIntentBuilder withNewEngine() {
        return new BoostFlutterActivity.NewEngineIntentBuilder(WwdzFlutterActivity.class);
    }

    @Override
    public String getContainerUrl() {
        return super.getContainerUrl();
    }

    @Override
    public Map getContainerUrlParams() {
        return super.getContainerUrlParams();
    }

    /**
     * Falls back to an empty map only if getContainerUrlParams throws; otherwise the params map
     * itself is returned, and pageStayTime writes duration into it.
     */
    public Map<String, Object> getTrackDataMap() {
        try {
            return getContainerUrlParams();

        } catch (Exception e) {

        }
        return new HashMap<String, Object>();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after whatever super does, so back always closes this activity.
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the engine setup comes before the container is created.
        FlutterInit.doInitFlutterEngine(this);
        super.onCreate(savedInstanceState);
        try {
            setStatusBar();
            setStatusColor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHelper = new FlutterSmartSwipe(this);
        mHelper.enableSlide(this);
        // Start time for stay tracking is taken once here, so each onPause reports time since
        // creation, not since the last resume.
        this.durationTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        FlutterTrackerUtils.pageStayTime(System.currentTimeMillis() - this.durationTime, getUrl(), getPageTitle(), getTrackDataMap());
    }

    @Override
    public void onResume() {
        super.onResume();
        FlutterTrackerUtils.pageShow(getUrl(), getPageTitle(), getTrackDataMap());
    }
}
