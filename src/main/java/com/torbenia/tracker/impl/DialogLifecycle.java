/*
 * Tracks one dialog's exposure and stay time, and wraps its clickable views so their clicks can be
 * reported. onShow finds the tracked page the dialog belongs to and builds a TrackDialogData or
 * reuses the last one. It then records the start time, reports the exposure and walks the view
 * tree, installing a TrackDialogClickAccessibilityDelegate on each clickable view. onDismiss
 * reports the time elapsed since onShow. startTime, objectKey, trackDialogData, iDialogDataTrack
 * and isSync carry state from onShow to onDismiss, so a stay time is reported only after a
 * matching onShow.
 */
package com.torbenia.tracker.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.interfaces.IDialogDataTrack;
import com.torbenia.tracker.interfaces.IDialogLifecycle;
import com.torbenia.tracker.interfaces.IViewDataTrack;
import com.torbenia.tracker.model.TrackData;
import com.torbenia.tracker.model.TrackDialogData;
import com.torbenia.tracker.model.TrackPageData;
import com.torbenia.tracker.utils.TrackLog;

import java.util.List;

/**
 * 弹框生命周期
 */
public class DialogLifecycle implements IDialogLifecycle {

    private TrackDialogData trackDialogData;

    /**
     * -1 means no show is open, and onDismiss reports nothing while it holds that value.
     */
    private long startTime = -1;

    /**
     * Key of the page the dialog belongs to. It is not cleared between shows, so a later show that
     * matches no page and finds no last page keeps the previous key.
     */
    private String objectKey;

    private IDialogDataTrack iDialogDataTrack;

    /**
     * Read from the data track at show time and reused for the stay-time report.
     */
    private boolean isSync = false;

    @Override
    public void onShow(View view, IDialogDataTrack dataTrack) {
        iDialogDataTrack = dataTrack;

        // 校验当前所在页面
        checkRealPage(view.getContext());

        // 未找到时使用最后一个页面
        if (TextUtils.isEmpty(objectKey)) {
            // Only reached when checkRealPage matched no page and no key remains from an earlier
            // show.
            TrackData tag = TrackApi.get().getPageManager().getLastPage();
            if (tag != null) {
                objectKey = tag.getObjectKey();
            }
        }

        // 生成弹框信息
        if (dataTrack != null) {
            try {
                // If makeTrackData or isSync throws, the exception is ignored and trackDialogData
                // and isSync keep their values from the previous show; a new empty TrackDialogData
                // is made below only if none exists.
                trackDialogData = dataTrack.makeTrackData(view, false);
                isSync = dataTrack.isSync();
            } catch (Exception ignored) {
            }
        }

        if (trackDialogData == null) {
            trackDialogData = new TrackDialogData();
        }

        // 存储所属页面信息
        trackDialogData.setObjectKey(objectKey);

        // 默认元素路径
        if (TextUtils.isEmpty(trackDialogData.getElement())
                && dataTrack != null) {
            // getCanonicalName returns null for an anonymous class, so the element can still stay
            // empty here.
            trackDialogData.setElement(dataTrack.getClass().getCanonicalName());
        }

        // 记录开始时间
        startTime = System.currentTimeMillis();

        // 设置Rtp类信息
        TrackApi.get().getRtpInfoManager().setRtpClassList(trackDialogData, view);

        // 弹框曝光上报
        TrackApi.get().doReport().addDialogExposeEvent(trackDialogData, isSync);

        // 深度遍历
        deepFindView(view);
    }

    @Override
    public void onDismiss() {
        // Stay time is now minus the onShow time: shown at 10000 ms and dismissed at 13500 ms
        // gives 3500. Resetting startTime to -1 means a second onDismiss without a new onShow
        // reports nothing.
        if (startTime != -1 && trackDialogData != null) {
            long stayTime = System.currentTimeMillis() - startTime;

            // 弹框停留时间上报
            TrackApi.get().doReport().addDialogStayTimeEvent(trackDialogData, stayTime, isSync);

            // 重置开始时间
            startTime = -1;

            // trackDialogData and objectKey are kept, so the next onShow may start from them.
            iDialogDataTrack = null;
        }
    }

    /**
     * 深度遍历
     */
    private void deepFindView(View view) {
        // Hooks the view first and then its descendants, depth first. A RecyclerView child or a
        // child implementing IViewDataTrack is skipped together with its whole subtree.
        if (view == null) {
            return;
        }

        // 劫持当前view的点击
        hookClick(view);

        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            int count = parent.getChildCount();

            if (count == 0) {
                return;
            }

            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);

                // 跳过RecyclerView和IViewDataTrack
                if (child instanceof RecyclerView || child instanceof IViewDataTrack) {
                    continue;
                }

                deepFindView(child);
            }
        }
    }

    /**
     * 弹框点击事件劫持
     */
    private void hookClick(View view) {
        if (view == null) {
            return;
        }

        log(view.toString() + " Clickable:" + view.isClickable() + " > LongClickable:" + view.isLongClickable() + " > HasClickListener:" + view.hasOnClickListeners());

        // 有点击事件的view
        if (view.isClickable() || view.isLongClickable() || view.hasOnClickListeners()) {
            // Only views that are clickable, long-clickable or already have a click listener get a
            // delegate.
            View.AccessibilityDelegate accessibilityDelegate = null;

            // android 10及以上可获取原有代理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // getAccessibilityDelegate exists only from API 29, so below that any existing
                // delegate is replaced without being wrapped.
                View.AccessibilityDelegate delegate = view.getAccessibilityDelegate();

                // 避免重复包装
                if (!(delegate instanceof TrackDialogClickAccessibilityDelegate)) {
                    // An existing TrackDialogClickAccessibilityDelegate is not wrapped, so hooking
                    // a view again replaces it instead of nesting wrappers.
                    accessibilityDelegate = delegate;
                }
            }

            // The delegate captures objectKey, the element and the data track as they are at this
            // moment.
            view.setAccessibilityDelegate(new TrackDialogClickAccessibilityDelegate(objectKey, trackDialogData.getElement(), iDialogDataTrack, accessibilityDelegate));
        }
    }

    /**
     * 校验当前展示的页面
     */
    private void checkRealPage(Context context) {
        try {
            String url;

            // The Activity check must come first, because Activity is itself a ContextThemeWrapper
            // and would otherwise resolve to its base context's class.
            if (context instanceof Activity) {
                url = ((Activity) context).getClass().getName();
            } else if (context instanceof ContextThemeWrapper) {
                url = ((ContextThemeWrapper) context).getBaseContext().getClass().getName();
            } else {
                url = context.getClass().getName();
            }

            List<TrackPageData> trackPageDataList = TrackApi.get().getPageManager().getAllPage();

            if (trackPageDataList != null) {
                // Pages are searched from the end of the list, so the latest page whose url starts
                // with the class name wins. If nothing matches, objectKey keeps its previous
                // value.
                for (int i = trackPageDataList.size() - 1; i >= 0; i--) {
                    TrackPageData trackPage = trackPageDataList.get(i);
                    String clazz = trackPage.getUrl();

                    if (!TextUtils.isEmpty(clazz) && clazz.startsWith(url)) {
                        objectKey = trackPageDataList.get(i).getObjectKey();
                        break;
                    }
                }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * 日志
     */
    private void log(String str) {
        TrackLog.get().i("TrackDialog >> " + str);
    }
}
