/*
 * Stores and batch-uploads tracking records. doSaveTask serializes a record on the caller's
 * thread, then queues its insert on one single-thread executor. After each insert, a sync request
 * or a stored count reaching trackSize drains every row, deletes it, and hands it to the
 * configured UploadDataTrack. Because inserts, uploads and saveBack reinserts all run on that one
 * thread, they never overlap and run in submission order. init must run first, or doSaveTask and
 * uploadAll drop their work silently. Until config sets an uploader, rows only accumulate.
 */
package com.torbenia.tracker.impl;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.db.DBManager;
import com.torbenia.tracker.db.TrackDataDB;
import com.torbenia.tracker.model.TrackPageData;
import com.torbenia.tracker.utils.TrackLog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 埋点记录的存储与批量上报，存储和上报都在单独的线程中依次执行
 */
public class ReportDataManager {

    private static final ReportDataManager instance = new ReportDataManager();

    private UploadDataTrack uploadDataTrack;

    /**
     * 累计到该条数时上报
     */
    private int trackSize = 10;

    private ExecutorService executor;

    public static ReportDataManager get() {
        return instance;
    }

    private ReportDataManager() {
    }

    public void config(UploadDataTrack uploadDataTrack, int trackSize) {
        this.uploadDataTrack = uploadDataTrack;
        this.trackSize = trackSize;
    }

    public void init() {
        // Safe to call repeatedly; only the first call creates the executor.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public void doSaveTask(String event, TrackPageData pageData, Map<String, Object> data) {
        doSaveTask(event, pageData, data, false);
    }

    /**
     * 生成一条记录并存储，达到条数或isSync时上报
     */
    public void doSaveTask(final String event, TrackPageData pageData, Map<String, Object> data, final boolean isSync) {
        if (executor == null) {
            return;
        }
        // A LinkedHashMap keeps the keys in this order in the JSON.
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("event", event);
        // Local time is shifted by the server time difference, so a local 1000 with a difference
        // of 250 gives 1250.
        record.put("eventTime", System.currentTimeMillis() + TrackApi.get().getDiffServiceTime());
        record.put("page", pageData);
        record.put("ext", data);
        record.put("basic", TrackApi.get().getBasicMap());
        record.put("common", TrackApi.get().getCommentMap());
        // Serialized now on the caller's thread, so changes to the data objects after this call do
        // not reach the stored record.
        final String requestData = TrackApi.get().getGson().toJson(record);
        TrackLog.get().i("doSaveTask > " + requestData);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DBManager.get().insert(event, requestData);
                    // With trackSize 10, the insert that brings the count to 10 triggers an upload
                    // of all 10 rows. With isSync, even a single row is uploaded at once.
                    if (isSync || DBManager.get().count() >= trackSize) {
                        upload();
                    }
                } catch (Exception e) {
                    TrackLog.get().e(e.getMessage());
                }
            }
        });
    }

    /**
     * 上报全部存储的记录
     */
    public void uploadAll() {
        if (executor == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    upload();
                } catch (Exception e) {
                    TrackLog.get().e(e.getMessage());
                }
            }
        });
    }

    /**
     * Needs init to have run. Reinserted rows get new, larger ids, so they come after records
     * stored in the meantime.
     */
    void saveBack(final List<TrackDataDB> list) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                for (TrackDataDB data : list) {
                    DBManager.get().insert(data.getEvent(), data.getRequestData());
                }
            }
        });
    }

    /**
     * 取出存储的记录交给上报方式，发送失败时由onFail存回
     */
    private void upload() {
        if (uploadDataTrack == null) {
            return;
        }
        // Integer.MAX_VALUE as the limit fetches every stored row.
        List<TrackDataDB> list = DBManager.get().query(Integer.MAX_VALUE);
        if (list.isEmpty()) {
            return;
        }
        // Rows are deleted before the uploader gets them, so a later upload cannot resend the same
        // rows. They return to the table only through onFail.
        DBManager.get().delete(list);
        uploadDataTrack.onUploadData(list);
    }
}
