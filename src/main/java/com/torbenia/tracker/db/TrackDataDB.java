/*
 * Read-only holder for one stored row: its database _id, the event name and the JSON payload.
 * DBManager.query creates these rows, delete matches them by id, and a failed upload reinserts
 * them.
 */
package com.torbenia.tracker.db;

/**
 * 待上报的一条埋点记录
 */
public class TrackDataDB {

    private long id;

    private String event;

    /**
     * 上报内容(json)
     */
    private String requestData;

    public TrackDataDB(long id, String event, String requestData) {
        this.id = id;
        this.event = event;
        this.requestData = requestData;
    }

    public long getId() {
        return id;
    }

    public String getEvent() {
        return event;
    }

    public String getRequestData() {
        return requestData;
    }
}
