/*
 * Supplies the shared shell for screens. onCreate fixes portrait orientation and inflates the base
 * layout with its status-bar spacer, title bar and PageView. It then builds the subclass's
 * ViewBinding, places its root inside the PageView, and wires router injection, EventBus and the
 * presenter before calling initView. initData follows on the first onResume only. The presenter is
 * created lazily by getP and detached in onDestroy, one loading-dialog field is shared by
 * showLoading and hideLoading, and both the back key and the close button defer to
 * interceptBackEvent.
 */
package com.torbenia.wwdz.common.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.umeng.analytics.MobclickAgent;
import com.torbenia.tracker.interfaces.IPageDataTrack;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.dialog.WwdzLoadingDialog;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.model.StickyEventMessage;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.view.floatview.BundleKey;
import com.torbenia.wwdz.common.view.floatview.FloatViewManager;
import com.torbenia.wwdz.common.view.page.PageState;
import com.torbenia.wwdz.common.view.page.PageView;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * P is the presenter type and D the ViewBinding type; BasePresent.createPresenter and
 * createViewBinding are handed this instance to build them.
 */
public abstract class BaseActivity<P extends BasePresent, D extends ViewBinding> extends FragmentActivity implements IBaseView, IPageDataTrack {
    private static final String TAG = "PageName";
    public RelativeLayout rlTitle;
    public TextView tvTitle;
    public LinearLayout llClose, llOpt;
    public ImageView ivOpt;
    private P presenter;
    public D binding;
    private PageView pageView;

    private ImmersionBar immersionBar;
    public View vBar;
    private WwdzLoadingDialog loadingDialog;
    /**
     * Guards initData so it runs on the first onResume only, not on every return to the
     * foreground.
     */
    private boolean isCreated = false;
    /**
     * Read once in onCreate from the privacy_flag preference, false when absent; while false the
     * Umeng pause and resume calls are skipped, and a later change is not seen by this instance.
     */
    private boolean haveAgreePrivacy;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the concrete class name at error level under the PageName tag each time a screen is
        // created.
        Log.e(TAG, getClass().getSimpleName());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.base_activity);
        immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(false);
        immersionBar.transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // The unchecked cast relies on BasePresent returning the binding type D; a null result is
        // handled just below.
        binding = (D) BasePresent.createViewBinding(this, getLayoutInflater());
        // On a null binding the activity shows an error toast and stops here, so bindBaseView,
        // router injection, EventBus registration, presenter attach and initView are all skipped
        // for this instance.
        if (null == binding) {
            WwdzToastUtils.toastShortMessage(this, "系统异常，请重新打开APP");
            return;
        }
        // The base views must be looked up before pageView is used on the next line.
        bindBaseView();
        View bindRoot = binding.getRoot();
        pageView.setLayoutView(bindRoot);
        RouterUtil.get().inject(this);
        EventBusUtil.register(this);
        haveAgreePrivacy = WwdzSPUtils.get().getBoolean("privacy_flag", false);

        // getP creates the presenter on first use, so it is attached before initView and initData
        // can call into it.
        if (null != getP()) {
            getP().attachView(this);
        }
        initView();
    }

    /**
     * Caches the views of the base layout; the close listener is set only when the layout has
     * llClose.
     */
    private void bindBaseView() {
        vBar = findViewById(R.id.v_bar);
        rlTitle = findViewById(R.id.rl_title);
        tvTitle = findViewById(R.id.tv_title);
        llClose = findViewById(R.id.ll_close);
        llOpt = findViewById(R.id.ll_opt);
        ivOpt = findViewById(R.id.iv_opt);
        pageView = findViewById(R.id.base_page_view);
        if(null!=llClose) {
            llClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCloseClick();
                }
            });
        }
    }

    /**
     * Used by the close button: finishes only when interceptBackEvent returns false, the same rule
     * onKeyDown applies to the back key.
     */
    private void onCloseClick() {
        if(!interceptBackEvent()) {
            finish();
        }
    }

    @Override
    public void finishAct() {
        finish();
    }

    public abstract void initView();


    @Override
    public void onStart() {
        super.onStart();
    }

    public abstract void initData();

    /**
     * Creates the presenter on the first call and returns that same instance afterwards; onCreate
     * and onDestroy both go through here.
     */
    public P getP() {
        if (null == presenter) {
            presenter = BasePresent.createPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onResume() {
        super.onResume();

        // isCreated flips before initData runs, so initData runs once even though onResume fires
        // each time the activity returns.
        if(!isCreated) {
            isCreated = true;
            initData();
        }

        if (haveAgreePrivacy) MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (haveAgreePrivacy) MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only subclasses that override getJumpUrl with a non-empty value pass it to
        // FloatViewManager when stopped.
        if (!TextUtils.isEmpty(getJumpUrl())) {
            FloatViewManager.get().isClose(getJumpUrl());
        }
    }

    /**
     * Subclasses return a URL fragment to take part in float-view handling; the empty default opts
     * out of both onStop and the sticky event.
     */
    public String getJumpUrl() {
        return "";
    }

    /**
     * Empty main-thread subscriber for subclasses to override; it also gives EventBus a Subscribe
     * method for the registration done in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
    }

    /**
     * Reacts only to sticky messages with code 5001 whose Bundle holds a NATIVEURL containing this
     * page's jumpUrl; for example jumpUrl "detail" matches "app/detail?id=1", and the view is then
     * bound with that URL and the whole Bundle.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(StickyEventMessage eventMessage) {
        if (null == eventMessage || eventMessage.getCode() != 5001) {
            return;
        }
        String jumpUrl = getJumpUrl();
        if (TextUtils.isEmpty(jumpUrl)) {
            return;
        }
        // The cast assumes code 5001 messages carry a Bundle; any other payload type would throw
        // ClassCastException.
        Bundle data = (Bundle) eventMessage.getData();
        if (null != data && data.containsKey(BundleKey.NATIVEURL)
                && null != data.getString(BundleKey.NATIVEURL)
                && data.getString(BundleKey.NATIVEURL).contains(jumpUrl)) {
            FloatViewManager.get().bindView(this, data.getString(BundleKey.NATIVEURL), data);
        }
    }

    /**
     * Replaces every existing child of the right slot with the given view; null is ignored and
     * leaves the slot unchanged.
     */
    public void setRightCusLayout(View view) {
        if (null != view) {
            llOpt.setVisibility(View.VISIBLE);
            llOpt.removeAllViews();
            llOpt.addView(view);
        }
    }

    /**
     * Keeps the screen on while this window is shown; the flag is not cleared anywhere in this
     * class.
     */
    public void setScreen() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void setTitleBarColor(@ColorInt int color) {
        vBar.setBackgroundColor(color);
        rlTitle.setBackgroundColor(color);
    }

    public void setTitleBar(String title) {
        setTitleBar(title, true);
    }

    /**
     * Does nothing when the layout lacks the title views; otherwise it shows the bar, toggles the
     * close button, and through statusShow(true) sizes the status spacer and switches to dark
     * status-bar text.
     */
    public void setTitleBar(String title, boolean isCloseShow) {
        if (null != rlTitle && null != tvTitle) {
            tvTitle.setText(title);
            rlTitle.setVisibility(View.VISIBLE);
            llClose.setVisibility(isCloseShow ? View.VISIBLE : View.GONE);
            statusShow(true);
        }
    }

    public void setTitleBarOpt(@DrawableRes int res, View.OnClickListener listener) {
        if (null == llOpt || null == ivOpt) return;
        llOpt.setVisibility(View.VISIBLE);
        ivOpt.setBackgroundResource(res);
        // The 14dp right padding is converted to pixels for the current density, for example 42px
        // at 3x.
        llOpt.setPadding(0, 0, SizeUtils.dp2px(14.0F), 0);
        llOpt.setOnClickListener(listener);
    }

    public void showTitle(boolean visible) {
        showTitle(visible, visible);
    }

    /**
     * Status and title visibility are set independently; showing the status bar also resets its
     * spacer height and dark font, while hiding it keeps the spacer height as it was.
     */
    public void showTitle(boolean isStatusVisible, boolean isTitleVisible) {
        if (isStatusVisible) {
            vBar.setVisibility(View.VISIBLE);
            statusShow(true);
        } else {
            vBar.setVisibility(View.GONE);
        }

        rlTitle.setVisibility(isTitleVisible ? View.VISIBLE : View.GONE);
    }

    public void setTitleMaxLen(int len) {
        if (null != tvTitle) {
            // Replaces any existing input filters with a single length cap, so len 10 keeps at
            // most 10 characters of the title.
            tvTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(len)});
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public void setTitleMaxWidth(int maxWidth) {
        if (null != tvTitle) {
            this.tvTitle.setMaxWidth(maxWidth);
        }
    }

    public int getStatusHeight() {
        return ImmersionBar.getStatusBarHeight(this);
    }

    /**
     * Looks v_bar up again and casts its layout params to LinearLayout.LayoutParams, so the spacer
     * must sit directly in a LinearLayout; show sets its height to the system status bar height
     * and hide sets it to 0, with the status text colour following.
     */
    public void statusShow(boolean isShow) {
        View viewBar = findViewById(R.id.v_bar);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewBar.getLayoutParams();
        if (isShow) {
            params.height = ImmersionBar.getStatusBarHeight(this);
            statusDark(true);
        } else {
            params.height = 0;
            statusDark(false);
        }
        viewBar.setLayoutParams(params);
    }

    /**
     * Reuses the ImmersionBar built in onCreate, so it must be called after onCreate; init
     * re-applies the changed font setting.
     */
    public void statusDark(boolean isDark) {
        ImmersionBar bar = this.immersionBar;
        bar.statusBarDarkFont(isDark);
        bar.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭页面页面要销毁，不然依然会收到事件
        EventBusUtil.unregister(this);
        // detachView undoes the attachView done in onCreate.
        if (null != getP()) {
            getP().detachView();
        }
        LogUtils.d(TAG + ":onDestroy," + isFinishing());
    }

    @Override
    public Context getCtx() {
        return this;
    }

    /**
     * Defaults to a dialog that back press may cancel.
     */
    @Override
    public void showLoading() {
        showLoading(true);
    }

    @Override
    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        WwdzToastUtils.toastShortMessage(this, msg);
    }

    @Override
    public void hideLoading() {
        // Dismiss errors are swallowed and the field is cleared either way, so the next
        // showLoading builds a new dialog.
        if (null != loadingDialog) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            loadingDialog = null;
        }
    }

    /**
     * Shows the default loading drawable as background, or the base default colour when isShow is
     * false.
     */
    public void toggleViewLoading(View view, boolean isShow) {
        toggleViewLoading(view, isShow, R.color.base_bg_default);
    }

    public void toggleViewLoading(View view, boolean isShow, @ColorRes int res) {
        if (null == view) return;
        if (isShow) {
            view.setBackgroundResource(R.drawable.base_defalut_load);
        } else {
            view.setBackgroundResource(res);
        }
    }

    @Override
    public void showPageState(PageState state) {
        if (pageView != null) {
            pageView.changePageState(state);
        }
    }

    /**
     * The default lets back and close through; subclasses return true to consume both.
     */
    public boolean interceptBackEvent() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 捕获返回键的方法
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 是否拦截事件
            if (interceptBackEvent()) {
                // Returning true consumes the key, so the activity is not finished.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Skips while finishing and keeps any existing dialog, so showLoading("A") then
     * showLoading("B") leaves A's dialog up until hideLoading; failures from show are caught and
     * printed.
     */
    @Override
    public void showLoading(String msg) {
        if (null == getCtx()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        try {
            if (null == loadingDialog) {
                loadingDialog = WwdzLoadingDialog.show(this, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guards as the message variant; the flag goes to the new dialog and is ignored when a
     * dialog already exists.
     */
    @Override
    public void showLoading(boolean isCanBackPressCancel) {
        if (null == getCtx()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        try {
            if (null == loadingDialog) {
                loadingDialog = WwdzLoadingDialog.show(this, isCanBackPressCancel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both tracking hooks return null by default; pages override them to supply a title or extra
     * data.
     */
    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public Map<String, Object> getTrackDataMap() {
        return null;
    }

    /**
     * True only while the activity is neither finishing nor destroyed.
     */
    public boolean isActivityEnable() {
        return !(isDestroyed() || isFinishing());
    }
}
