/*
 * Flutter embedding activity container started from a cached engine id; on creation it applies the
 * same immersive status bar setup and slide-back helper as WwdzFlutterActivity, but it sends no
 * tracking events.
 */
package com.torbenia.wwdz.hybridflutter.container.vc;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.tracker.annotation.IgnorePageTrack;
import com.torbenia.wwdz.hybridflutter.container.FlutterInit;
import com.torbenia.wwdz.hybridflutter.container.delegate.FlutterSmartSwipe;

import io.flutter.embedding.android.FlutterFragmentActivity;

/**
 *
 * WwdzFlutterContainerActivity vc容器
 */
@IgnorePageTrack
public class WwdzFlutterContainerActivity extends FlutterFragmentActivity {

    /**
     * Created and enabled in onCreate, and null until then.
     */
    public FlutterSmartSwipe mHelper;
    //页面onCreate的时间
    private long durationTime;

    /**
     * 设置状态栏属性，实现沉浸式状态栏
     */
    private void setStatusBar() {
        // API 21 and up: clear the translucent flags and lay content under a transparent, drawable
        // status bar; API 19 and 20: only add the translucent status flag.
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
        // 23 is API level M; the flags written here replace those from setStatusBar, so the call
        // order in onCreate matters.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @NonNull
    public static CachedEngineIntentBuilder withCachedEngine(@NonNull String cachedEngineId) {
        // Builds an intent for this class that reuses the engine stored under cachedEngineId
        // rather than creating a new one.
        return new CachedEngineIntentBuilder(WwdzFlutterContainerActivity.class, cachedEngineId);
    }

    @Nullable
    @Override
    public String getCachedEngineId() {
        return super.getCachedEngineId();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back always ends with finish, whatever super.onBackPressed did.
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Engine setup runs before super.onCreate, which looks up the cached engine by id.
        FlutterInit.doInitFlutterEngine(this);
        super.onCreate(savedInstanceState);
        try {
            // Status bar failures are only printed, so creation continues without the immersive
            // look.
            setStatusBar();
            setStatusColor();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHelper = new FlutterSmartSwipe(this);
        mHelper.enableSlide(this);
        this.durationTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        long durationTime = System.currentTimeMillis() - this.durationTime;
    }
}
