/*
 * Stores pending tracking records in a single SQLite table until they are uploaded. init must run
 * before any other method, because each of them dereferences the helper it creates. Every public
 * method is synchronized on the singleton, so inserts, counts, queries and deletes from different
 * threads do not interleave. The autoincrement _id records write order, which query uses to return
 * the oldest rows first.
 */
package com.torbenia.tracker.db;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 埋点记录的本地存储，上报成功前记录保存在数据库中
 */
public class DBManager {

    private static final String TABLE = "track_data";

    /**
     * Eagerly created singleton; get returns the same instance everywhere.
     */
    private static final DBManager instance = new DBManager();

    private SQLiteOpenHelper helper;

    public static DBManager get() {
        return instance;
    }

    private DBManager() {
    }

    public synchronized void init(Application application) {
        // Version 1 with an empty onUpgrade, so a version bump would leave the existing table
        // untouched.
        helper = new SQLiteOpenHelper(application, "wwdz_track.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, event TEXT, request_data TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public synchronized void insert(String event, String requestData) {
        ContentValues values = new ContentValues();
        values.put("event", event);
        values.put("request_data", requestData);
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    public synchronized long count() {
        // Counts every row in the table, which is what the upload threshold compares against.
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE);
    }

    /**
     * 按写入顺序取出最多limit条记录
     */
    public synchronized List<TrackDataDB> query(int limit) {
        List<TrackDataDB> list = new ArrayList<>();
        // Ordered by _id ascending with limit as a string, so limit 10 returns the ten oldest
        // rows. Try-with-resources closes the cursor even if reading fails.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"_id", "event", "request_data"},
                null, null, null, null, "_id", String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                list.add(new TrackDataDB(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
            }
        }
        return list;
    }

    public synchronized void delete(List<TrackDataDB> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (TrackDataDB data : list) {
            // Issues one delete per record by id; an id that is no longer present deletes nothing.
            db.delete(TABLE, "_id = ?", new String[]{String.valueOf(data.getId())});
        }
    }
}
