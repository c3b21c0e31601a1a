/*
 * Singleton that gathers rtp inputs: setRtpClassList stores the class chain from a view upward,
 * and bindRtpInfo passes the event, page URL and a class list to the registered IRtpInfoManager.
 * Without a registered provider, bindRtpInfo does nothing.
 */
package com.torbenia.tracker.manager.impl;

import android.view.View;
import android.view.ViewParent;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.manager.IRtpInfoManager;
import com.torbenia.tracker.model.TrackData;
import com.torbenia.tracker.model.TrackPageData;

import java.util.LinkedList;

/**
 * rtp信息：记录控件所在的类层级，上报时由外部提供的IRtpInfoManager算出rtpCnt和rtpRefer
 */
public class RtpInfoManager {

    private static final RtpInfoManager instance = new RtpInfoManager();

    private IRtpInfoManager rtpInfoManager;

    /**
     * 向上记录的类层级数
     */
    private int size = 5;

    public static RtpInfoManager get() {
        return instance;
    }

    private RtpInfoManager() {
    }

    public void register(IRtpInfoManager rtpInfoManager, int size) {
        this.rtpInfoManager = rtpInfoManager;
        this.size = size;
    }

    /**
     * 从控件开始向上记录最多size个类名
     */
    public void setRtpClassList(TrackData data, View view) {
        if (data == null) {
            return;
        }
        LinkedList<String> classList = new LinkedList<>();
        Object current = view;
        // Stops at size entries or at a non-View parent; with size 2, a Button inside a
        // LinearLayout yields [Button's class, LinearLayout's class].
        while (current instanceof View && classList.size() < size) {
            classList.add(current.getClass().getName());
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        data.setRtpClassList(classList);
    }

    public void bindRtpInfo(String event, TrackData data, LinkedList<String> classList) {
        if (rtpInfoManager == null || data == null) {
            return;
        }
        // Non-page data takes the last page recorded for its objectKey; the URL is empty if none
        // is found.
        TrackPageData page = data instanceof TrackPageData ? (TrackPageData) data
                : TrackApi.get().getPageManager().getLastPage(data.getObjectKey());
        String[] rtp = rtpInfoManager.getRtpInfo(event, page == null ? "" : page.getUrl(), classList);
        // Index 0 is rtpCnt and index 1 is rtpRefer; a shorter result leaves the data unchanged.
        if (rtp != null && rtp.length > 1) {
            data.setRtpCnt(rtp[0]);
            data.setRtpRefer(rtp[1]);
        }
    }
}
