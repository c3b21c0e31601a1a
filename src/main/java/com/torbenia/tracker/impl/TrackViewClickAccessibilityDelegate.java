/*
 * Reports clicks on ordinary views. As the view's accessibility delegate, it reacts to the
 * TYPE_VIEW_CLICKED event that View.performClick sends. It records a view click and then forwards
 * the event to the previous delegate, or to the default behavior. report starts from
 * IViewDataTrack data, or a blank TrackViewData, and fills gaps with the stored view name, the
 * button-name tag and any TextView text. It then sets the objectKey and rtp info and calls
 * addViewClickEvent, which never forces an upload.
 */
package com.torbenia.tracker.impl;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.torbenia.tracker.R;
import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.interfaces.IViewDataTrack;
import com.torbenia.tracker.manager.impl.RtpInfoManager;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.tracker.utils.TrackLog;

/**
 * 点击时view发出TYPE_VIEW_CLICKED事件，在此上报点击，再交给原有代理
 */
public class TrackViewClickAccessibilityDelegate extends View.AccessibilityDelegate {

    private final String objectKey;

    private final String viewName;

    private final IViewDataTrack viewDataTrack;

    private final View.AccessibilityDelegate delegate;

    public TrackViewClickAccessibilityDelegate(String objectKey, String viewName, IViewDataTrack viewDataTrack, View.AccessibilityDelegate delegate) {
        this.objectKey = objectKey;
        this.viewName = viewName;
        this.viewDataTrack = viewDataTrack;
        this.delegate = delegate;
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            // Exceptions are logged so the forwarding below always runs.
            try {
                report(host);
            } catch (Exception e) {
                TrackLog.get().e(e.getMessage());
            }
        }
        if (delegate != null) {
            delegate.sendAccessibilityEvent(host, eventType);
        } else {
            super.sendAccessibilityEvent(host, eventType);
        }
    }

    private void report(View host) {
        // 已由业务代码手动上报过的点击
        if (host.getTag(R.id.tag_view_click) != null) {
            // Clearing the tag limits the skip to this single click.
            host.setTag(R.id.tag_view_click, null);
            return;
        }
        TrackViewData data = viewDataTrack == null ? null : viewDataTrack.makeTrackData(host, true);
        // cloneData already returns TrackViewData, so no cast is needed here.
        data = data == null ? new TrackViewData() : data.cloneData();
        if (TextUtils.isEmpty(data.getElement())) {
            data.setElement(viewName);
        }
        Object buttonName = host.getTag(R.id.tag_button_name);
        // The tag is used only when the data has no button name, and any non-null tag is taken, so
        // an empty-string tag still sets an empty name.
        if (TextUtils.isEmpty(data.getButtonName()) && buttonName != null) {
            data.setButtonName(buttonName.toString());
        }
        if (TextUtils.isEmpty(data.getContent()) && host instanceof TextView) {
            data.setContent(((TextView) host).getText().toString());
        }
        // The objectKey is always overwritten with the one this delegate was built with, which
        // decides the record's page.
        data.setObjectKey(objectKey);
        RtpInfoManager.get().setRtpClassList(data, host);
        TrackApi.get().doReport().addViewClickEvent(data);
    }
}
