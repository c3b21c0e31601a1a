/*
 * Reports clicks on views inside a dialog. Installed as a view's accessibility delegate, it reacts
 * to TYPE_VIEW_CLICKED, which View.performClick sends. It records a dialog click and then forwards
 * the event to the previous delegate, or to the default behavior. report starts from the dialog's
 * IDialogDataTrack data and fills in the element, the button-name tag, the TextView text, the
 * objectKey and rtp info. It then calls addDialogClickEvent with the sync flag from the track. A
 * tag_view_click tag marks a click that was already reported, and it suppresses exactly one
 * automatic report.
 */
package com.torbenia.tracker.impl;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.torbenia.tracker.R;
import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.interfaces.IDialogDataTrack;
import com.torbenia.tracker.manager.impl.RtpInfoManager;
import com.torbenia.tracker.model.TrackDialogData;
import com.torbenia.tracker.utils.TrackLog;

/**
 * 弹框内view的点击上报，再交给原有代理
 */
public class TrackDialogClickAccessibilityDelegate extends View.AccessibilityDelegate {

    private final String objectKey;

    private final String element;

    private final IDialogDataTrack dialogDataTrack;

    private final View.AccessibilityDelegate delegate;

    public TrackDialogClickAccessibilityDelegate(String objectKey, String element, IDialogDataTrack dialogDataTrack, View.AccessibilityDelegate delegate) {
        this.objectKey = objectKey;
        this.element = element;
        this.dialogDataTrack = dialogDataTrack;
        this.delegate = delegate;
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            // A tracking failure is logged so the event is still forwarded below.
            try {
                report(host);
            } catch (Exception e) {
                TrackLog.get().e(e.getMessage());
            }
        }
        // Forwarding keeps whatever the previously installed delegate did with the event.
        if (delegate != null) {
            delegate.sendAccessibilityEvent(host, eventType);
        } else {
            super.sendAccessibilityEvent(host, eventType);
        }
    }

    private void report(View host) {
        // The tag is cleared, so only this one click is skipped and the next one is reported.
        if (host.getTag(R.id.tag_view_click) != null) {
            host.setTag(R.id.tag_view_click, null);
            return;
        }
        TrackDialogData data = dialogDataTrack == null ? null : dialogDataTrack.makeTrackData(host, true);
        // Without a data source or data, a blank TrackDialogData is filled from the constructor
        // values; otherwise the cloneData result is cast back to TrackDialogData.
        data = data == null ? new TrackDialogData() : (TrackDialogData) data.cloneData();
        if (TextUtils.isEmpty(data.getElement())) {
            data.setElement(element);
        }
        Object buttonName = host.getTag(R.id.tag_button_name);
        // Unlike the view delegate, a non-empty button-name tag here overrides any button name
        // makeTrackData supplied.
        if (buttonName != null && !TextUtils.isEmpty(buttonName.toString())) {
            data.setButtonName(buttonName.toString());
        }
        // TextView text fills the content only when the data has none.
        if (TextUtils.isEmpty(data.getContent()) && host instanceof TextView) {
            data.setContent(((TextView) host).getText().toString());
        }
        data.setObjectKey(objectKey);
        RtpInfoManager.get().setRtpClassList(data, host);
        // The upload is forced only when a data source exists and reports isSync.
        TrackApi.get().doReport().addDialogClickEvent(data, dialogDataTrack != null && dialogDataTrack.isSync());
    }
}
