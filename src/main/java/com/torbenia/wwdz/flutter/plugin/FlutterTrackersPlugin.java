/*
 * Handles the trackEvents call, the batch form of track. Each entry of the events list is
 * converted and reported on its own, in list order. Conversion copies a NormalHybridTracker into
 * NormalStringHybridTracker with the ext map serialized to a JSON string and empty strings
 * replaced by null. It then logs the JSON and passes it to addH5TrackerInfo, following the same
 * steps as FlutterTrackerPlugin.
 */
package com.torbenia.wwdz.flutter.plugin;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.torbenia.tracker.utils.TrackLog;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FlutterTrackersPlugin extends FlutterPlugin<FlutterTrackersPlugin.NormalHybridTrackers> {

    @Override
    public void onMethodCall(@NonNull NormalHybridTrackers trackers,
                             @NonNull MethodChannel.Result result) {
        // A missing events list reports nothing, and an empty list does the same because the loop
        // never runs. No reply is sent through result in any case.
        if (trackers == null || trackers.events == null) {
            return;
        }
        for (NormalHybridTracker tracker : trackers.events) {
            tracker(tracker);
        }
    }

    /**
     * Reports a single event. For example, an event with ext {"k":"v"} and url "" is reported with
     * ext as the string {"k":"v"} and url set to null. Empty rtpCnt and rtpRefer are nulled the
     * same way.
     */
    private void tracker(NormalHybridTracker tracker) {
        NormalStringHybridTracker normalHybridTracker = new NormalStringHybridTracker();
        normalHybridTracker.ext = WwdzGsonUtils.toJson(tracker.ext);
        normalHybridTracker.event = tracker.event;
        if (TextUtils.isEmpty(tracker.url)) {
            normalHybridTracker.url = null;
        } else {
            normalHybridTracker.url = tracker.url;
        }
        if (TextUtils.isEmpty(tracker.rtpCnt)) {
            normalHybridTracker.rtpCnt = null;
        } else {
            normalHybridTracker.rtpCnt = tracker.rtpCnt;
        }
        if (TextUtils.isEmpty(tracker.rtpRefer)) {
            normalHybridTracker.rtpRefer = null;
        } else {
            normalHybridTracker.rtpRefer = tracker.rtpRefer;
        }
        final String json = WwdzGsonUtils.toJson(normalHybridTracker);
        TrackLog.get().i("trackerReport FlutterTrackerPlugin >  " + json);
        LogUtils.d("FlutterTrackerPlugin:" + json);
        // Each event is queued separately, so a batch of three events produces three
        // addH5TrackerInfo calls.
        TrackUtil.get().report().doReport().addH5TrackerInfo(json);
    }

    @Override
    public String getMehodName() {
        return "trackEvents";
    }

    public static class NormalHybridTrackers implements Serializable {

        @SerializedName("events")
        public List<NormalHybridTracker> events;
    }

    public static class NormalHybridTracker implements Serializable {

        @SerializedName("event")
        public String event;
        @SerializedName("ext")
        public Map ext;
        @SerializedName("url")
        public String url;
        @SerializedName("rtpCnt")
        public String rtpCnt;
        @SerializedName("rtpRefer")
        public String rtpRefer;
    }

    public static class NormalStringHybridTracker implements Serializable {

        @SerializedName("event")
        public String event;
        @SerializedName("ext")
        public String ext;
        @SerializedName("url")
        public String url;
        @SerializedName("rtpCnt")
        public String rtpCnt;
        @SerializedName("rtpRefer")
        public String rtpRefer;

        /**
         * The private constructor is still reachable from the enclosing plugin, so instances are
         * created only inside this file.
         */
        private NormalStringHybridTracker() {}
    }
}
