/*
 * Tracks exposure and clicks for one tracked view through callbacks from the view and its
 * ViewTreeObserver. Attaching registers global-layout and window-focus listeners; the first
 * onSizeChanged clears isFirst, and until then layout and visibility callbacks are ignored. Every
 * change is passed to doTrackData, which acts only when the shown state flips, reporting exposures
 * and optional stay times. On the first exposure it walks the view tree once and installs
 * click-tracking accessibility delegates. Detaching reports a pending hide, unregisters the
 * listeners and resets state for the next attach.
 */
package com.torbenia.tracker.impl;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.annotation.IgnoreViewClick;
import com.torbenia.tracker.interfaces.IViewDataTrack;
import com.torbenia.tracker.interfaces.IViewLifecycle;
import com.torbenia.tracker.manager.impl.RtpInfoManager;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.tracker.utils.InfoUtil;
import com.torbenia.tracker.utils.ObjectUtil;
import com.torbenia.tracker.utils.TrackLog;

/**
 * view生命周期
 */
public class ViewLifecycle implements IViewLifecycle, ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnWindowFocusChangeListener {
    /**
     * view
     */
    private View mView;
    /**
     * 自定义获取view具体内容接口
     */
    private IViewDataTrack iViewDataTrack;
    /**
     * 是否添加监听器
     */
    private boolean isAddListener = false;
    /**
     * 是否首次添加回调
     */
    private boolean isFirst = true;
    /**
     * 是否显示
     */
    private boolean isShow = false;
    /**
     * view key
     */
    private String objectKey;
    /**
     * 控件上次判断显示时间
     */
    private long lastShowTime = 0;
    /**
     * 是否已hook点击事件
     */
    private boolean hookViewFlag = false;
    /**
     * view名称
     */
    private String viewName;
    /**
     * 窗口是否有焦点
     */
    private boolean isWindowFocus = false;

    /**
     * 添加全局监听
     */
    private void addGlobalListener() {
        if (mView == null) {
            return;
        }
        // The flag keeps the listeners from being registered twice on repeated attach calls.
        if (!isAddListener) {
            mView.getViewTreeObserver().addOnWindowFocusChangeListener(this);
            mView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            isAddListener = true;
        }
    }

    /**
     * 深度查找可点击view
     * 此方法的作用在于劫持onclick事件，达到点击全埋点的效果
     *
     * @param view view
     */
    private void deepFindView(View view) {
        if (view == null) {
            return;
        }
        //排除系列：
        if (view instanceof RecyclerView) {
            return;
        }

        hookClick(view);

        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            int childCount = parent.getChildCount();
            if (childCount == 0) {
                return;
            }
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (child instanceof RecyclerView) {
                    continue;
                }
                deepFindView(child);
            }
        }
    }

    /**
     * 处理曝光数据
     *
     * @param isTrack 是否显示
     */
    private void doTrackData(boolean isTrack) {
        if (mView == null) {
            return;
        }
        // Only transitions matter: repeated show or hide signals for the same state do nothing.
        if (isTrack == isShow) {
            return;
        }
        isShow = isTrack;
        if (TextUtils.isEmpty(objectKey)) {
            // The key is generated lazily and kept across detach, since onDetachedFromWindow does
            // not clear it.
            objectKey = ObjectUtil.makeObjectKey(mView);
        }

        //hook点击事件
        if (isTrack && !hookViewFlag) {
            IgnoreViewClick ignoreViewClick = mView.getClass().getAnnotation(IgnoreViewClick.class);
            if (ignoreViewClick == null) {
                // viewName is set before the walk so every installed delegate receives it.
                viewName = ObjectUtil.getViewName(mView);
                deepFindView(mView);
            }
            hookViewFlag = true;
        }

        log("doTrackData:" + isTrack);

        if (TextUtils.isEmpty(objectKey)) {
            return;
        }
        TrackViewData viewData = null;
        try {
            if (iViewDataTrack != null) {
                viewData = iViewDataTrack.makeTrackData(mView, false);
            }
        } catch (Exception e) {
        }
        viewName = ObjectUtil.getViewName(mView);

        // Element falls back to the view name and content to a TextView's text when the provider
        // leaves them empty.
        TrackViewData trackData = viewData == null ? new TrackViewData() : viewData.cloneData();
        if (TextUtils.isEmpty(trackData.getElement())) {
            trackData.setElement(viewName);
        }

        if (TextUtils.isEmpty(trackData.getContent()) && mView instanceof TextView) {
            trackData.setContent(((TextView) mView).getText().toString());
        }

        trackData.setObjectKey(objectKey);

        long currentTime = System.currentTimeMillis();
        if (isTrack) {
            // Exposures within 500 ms of the last reported one are dropped, and lastShowTime moves
            // only when an exposure is reported.
            if (currentTime - lastShowTime > 500) {
                RtpInfoManager.get().setRtpClassList(trackData, mView);
                TrackApi.get().doReport().addViewExposeEvent(trackData);
                lastShowTime = currentTime;
            }
        } else {
            if (iViewDataTrack != null) {
                // Example: reported at 5000 ms and hidden at 7200 ms gives a 2200 ms stay event;
                // lastShowTime then resets to 0.
                if (iViewDataTrack.needStayTime()) {//是否需要停留时长
                    if (currentTime - lastShowTime > 500) {
                        TrackApi.get().doReport().addViewKeepEvent(trackData, currentTime - lastShowTime);
                    }
                    lastShowTime = 0;
                }
            }
        }
    }

    /**
     * hookView点击
     *
     * @param view view
     */
    private void hookClick(View view) {
        if (view == null) {
            return;
        }
        //当存在可操作性时，才设置hook点击
        if(view.isClickable() || view.isLongClickable() || view.hasOnClickListeners()){
            //hook 点击
            View.AccessibilityDelegate accessibilityDelegate = null;
            // From Android Q the existing delegate can be read and is wrapped, unless it is
            // already a tracking delegate, which avoids nesting one tracker inside another.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                accessibilityDelegate = view.getAccessibilityDelegate();
                if (accessibilityDelegate instanceof TrackViewClickAccessibilityDelegate) {
                    accessibilityDelegate = null;
                }
            }
            TrackViewClickAccessibilityDelegate delegate = new TrackViewClickAccessibilityDelegate(new String("" + objectKey), viewName, iViewDataTrack, accessibilityDelegate);
            view.setAccessibilityDelegate(delegate);
        }
    }

    /**
     * 显示
     * @return boolean
     */
    private boolean isViewShow() {
        if (mView == null) {
            return false;
        }
        boolean isTrack = mView.isShown();
        if (!isTrack) {
            return false;
        }
        // True only when the view is shown and InfoUtil.isViewCover returns true.
        return InfoUtil.isViewCover(mView);
    }

    /**
     * 打印日志
     */
    private void log(String str) {
        if (TrackLog.get().isLogFlag()) {
            TrackLog.get().i("ViewTrack > " + str + " > view: " + mView + " addListener:"
                    + isAddListener + " isShow:" + isShow + " isFirst:" + isFirst + " cover:" + InfoUtil.isViewCover(mView));
        }
    }

    /**
     * 移除全局监听
     */
    private void removeGlobalListener() {
        if (mView == null) {
            return;
        }
        if (isAddListener) {
            mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            mView.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
            isAddListener = false;
        }
    }


    /**
     * 构造埋点view时，添加进全局监听
     *
     * @param view view
     */
    @Override
    public void onAttachedToWindow(View view) {
        if (view == null) {
            return;
        }
        this.mView = view;
        if (this.mView instanceof IViewDataTrack) {
            this.iViewDataTrack = (IViewDataTrack) this.mView;
        } else {
            this.iViewDataTrack = null;
        }
        addGlobalListener();
        // Seeds the focus state that onVisibilityChanged checks before any focus callback arrives.
        isWindowFocus = view.hasWindowFocus();
        if (isViewShow()) {
            doTrackData(true);
        }
        log("onAttachedToWindow");
    }

    /**
     * 释放埋点view时，移除全局监听
     */
    @Override
    public void onDetachedFromWindow(View view) {
        log("onDetachedFromWindow");
        removeGlobalListener();

        //需在清空view之前上报隐藏
        if (isShow) {
            doTrackData(false);
        }

        this.mView = null;
        this.iViewDataTrack = null;

        isShow = false;
        isFirst = true;
    }

    /**
     * 全局监听器
     */
    @Override
    public void onGlobalLayout() {
        if (mView == null) {
            return;
        }

        if (isFirst) {
            return;
        }

        log("onGlobalLayout");

        doTrackData(isViewShow());
    }


    /**
     * view size变化
     *
     * @param view view
     */
    @Override
    public void onSizeChanged(View view) {
        log("onSizeChanged");
        if (isFirst) {
            isFirst = false;
            boolean isviewShow = isViewShow();
            // A view that fails isViewShow is still exposed if its provider asks to ignore cover.
            boolean ignoreCover = !isviewShow && iViewDataTrack != null && iViewDataTrack.ignoreCover();
            if (isviewShow || ignoreCover) {
                doTrackData(true);
            }
        }
    }

    /**
     * visibility变化
     *
     * @param view       view
     * @param visibility visibility
     */
    @Override
    public void onVisibilityChanged(View view, int visibility) {

        log("onVisibilityChanged:" + visibility);

        if (mView == null) {
            return;
        }

        if (isFirst) {
            return;
        }

        // Visibility changes are ignored while the window lacks focus.
        if(!isWindowFocus){
            return;
        }

        doTrackData(visibility == View.VISIBLE);
    }

    /**
     * 窗口焦点变化时
     *
     * @param hasFocus 是否存在焦点
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        log("onWindowFocusChanged");
        // Acts only while the view is showing: losing focus reports a hide and regaining it
        // reports a show.
        if (isViewShow()) {
            doTrackData(hasFocus);
        }
        isWindowFocus = hasFocus;
    }
}
