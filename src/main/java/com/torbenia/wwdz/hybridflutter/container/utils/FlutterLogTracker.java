/*
 * Abstract receiver of Flutter tracking events; FlutterTrackerUtils hands each pageShow or
 * pageStayTime event to log.
 */
package com.torbenia.wwdz.hybridflutter.container.utils;

import java.util.Map;

/**
 * @Description flutter的埋点
 */
public abstract class FlutterLogTracker {

    /**
     * 公共埋点
     * @param map
     */
    public abstract void appBusiness(Map<String,Object> map);

    public abstract void log(String id, String pageWeexName, String rtpRefer, String rtpSelfId, Map<String,Object> params);
}
