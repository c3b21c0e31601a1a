/*
 * Keeps a list of search history strings in the SQLite table search_table, through one writable
 * database that the constructor opens and closeDB closes. addSearch first deletes any row with the
 * same text and then inserts it, so searching the same text again moves it to the end instead of
 * adding a second row. queryAllSearch reads every row and reverses the cursor order so the most
 * recent entry comes first.
 */
package com.torbenia.wwdz.search.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.torbenia.wwdz.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHistoryController {

    private static final String TAG = "SearchHistoryController --- >";

    private final SQLiteDatabase db;

    public SearchHistoryController(Context context) {
        // The helper is used only to obtain the writable database; the db field is the single
        // handle that every other method uses.
        DBController dbText = new DBController(context);
        db = dbText.getWritableDatabase();
    }


    /**
     * 查询所有有数据
     */
    private Cursor queryTheCursor() {
        // A null cursor is returned when there is no database, and queryAllSearch then treats it
        // as no rows.
        if (db != null) {
            return db.rawQuery("SELECT * FROM search_table", null);
        }
        return null;
    }

    public void addSearch(String search_text) {
        // Null, empty and whitespace-only text is rejected, but the stored value is the untrimmed
        // original, so " tea" and "tea" are kept as separate entries.
        if (!TextUtils.isEmpty(search_text) && !TextUtils.isEmpty(search_text.trim())) {
            deleteNameSearch(search_text);
            if (db != null) {
                // The first column gets null and the second gets the text, and both are passed as
                // bind arguments.
                db.execSQL("INSERT INTO search_table VALUES( ?,?)", new Object[]{null, search_text});
            }
        }
    }

    public void closeDB() {
        if (db != null) {
            db.close();
        }
    }

    // 删除所有搜索
    public void deleteAllSearch() {
        try {
            if (db != null) {
                // An empty where clause adds no WHERE, so every row is deleted; any exception is
                // logged and then dropped.
                db.delete("search_table", "", new String[]{});
            }
        } catch (Exception e) {
            LogUtils.e(TAG + e);
        }
    }

    public void deleteNameSearch(String search_text) {
        // Returns early when the read failed (null) or the table is empty.
        if (queryAllSearch() == null || queryAllSearch().size() <= 0) {
            return;
        }
        // The match uses case-sensitive equals; the delete then removes every row with that text,
        // and the loop stops.
        for (String history : queryAllSearch()) {
            if (history.equals(search_text)) {
                if (db != null) {
                    db.delete("search_table", "search_text=?", new String[]{search_text});
                }
                return;
            }
        }
    }

    public List<String> queryAllSearch() {
        try {
        List<String> searchHistoryList = new ArrayList<>();
        Cursor cursor = queryTheCursor();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                searchHistoryList.add(cursor.getString(cursor.getColumnIndex("search_text")));
            }
            cursor.close();
        }
        // If the cursor gives rows in insertion order, inserting "a" and then "b" reads as [a, b]
        // and is returned as [b, a].
        Collections.reverse(searchHistoryList);
        return searchHistoryList;
        }catch (Exception e){
            LogUtils.e(TAG + e);
        }
        // null is returned only after an exception; an empty or unopened table gives an empty
        // list.
        return null;
    }
}
