package com.torbenia.wwdz.flutter.intercept;

import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.hybridflutter.container.utils.FlutterLogTracker;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The Flutter container's own tracking (page show and stay, engine recovery), reported through the
 * app's tracker: page events in the shape of the Flutter pages' own events, the rest as app business.
 */
public class WFlutterLogTracker extends FlutterLogTracker {

    @Override
    public void appBusiness(Map<String, Object> map) {
        TrackUtil.get().report().doReport().addAppBusinessTracker(null, map, false);
    }

    @Override
    public void log(String id, String pageWeexName, String rtpRefer, String rtpSelfId, Map<String, Object> params) {
        Map<String, Object> tracker = new HashMap<>();
        tracker.put("event", id);
        tracker.put("url", pageWeexName);
        tracker.put("rtpRefer", rtpRefer);
        tracker.put("rtpCnt", rtpSelfId);
        tracker.put("ext", WwdzGsonUtils.toJson(params));
        TrackUtil.get().report().doReport().addH5TrackerInfo(WwdzGsonUtils.toJson(tracker));
    }
}
