/*
 * Base for the sender that ReportDataManager hands each drained batch to. Subclasses send the
 * batch and then call onSuccess, or call onFail, which queues the rows for reinsertion on the
 * storage thread.
 */
package com.torbenia.tracker.impl;

import com.torbenia.tracker.db.TrackDataDB;
import com.torbenia.tracker.utils.TrackLog;

import java.util.List;

/**
 * 上报方式：子类把一批记录发送出去，并回调onSuccess/onFail
 */
public abstract class UploadDataTrack {

    public abstract void onUploadData(List<TrackDataDB> list);

    public void onSuccess() {
        TrackLog.get().i("UploadDataTrack > onSuccess");
    }

    /**
     * 上报失败的记录重新存储，下次上报时一起发送
     */
    public void onFail(List<TrackDataDB> list) {
        TrackLog.get().i("UploadDataTrack > onFail: " + list.size());
        ReportDataManager.get().saveBack(list);
    }
}
