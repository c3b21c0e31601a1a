/*
 * Handles the track call by turning one tracker event from Flutter into a JSON string and passing
 * it to the tracker report via addH5TrackerInfo. The incoming NormalHybridTracker holds ext as a
 * Map. It is copied into NormalStringHybridTracker with ext serialized to a JSON string, so the
 * reported JSON carries ext as text rather than as a nested object. The same JSON goes to both the
 * tracker log and the debug log before it is reported.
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
import java.util.Map;

public class FlutterTrackerPlugin extends FlutterPlugin<FlutterTrackerPlugin.NormalHybridTracker> {

    @Override
    public void onMethodCall(@NonNull NormalHybridTracker tracker,
                             @NonNull MethodChannel.Result result) {
        if (tracker == null) {
            return;
        }
        NormalStringHybridTracker normalHybridTracker = new NormalStringHybridTracker();
        normalHybridTracker.ext = WwdzGsonUtils.toJson(tracker.ext);
        normalHybridTracker.event = tracker.event;
        // Empty strings become null here, and the same holds for rtpCnt and rtpRefer below, so an
        // empty url and a missing one end up the same. For example, url "" becomes null while "a"
        // is kept.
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
        // Nothing is returned through result; reporting is the only effect besides logging.
        TrackUtil.get().report().doReport().addH5TrackerInfo(json);
    }

    @Override
    public String getMehodName() {
        return "track";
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
