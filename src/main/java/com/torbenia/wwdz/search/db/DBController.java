/*
 * Opens the search-history SQLite database, whose name and version come from JumpUrlSpliceUtil,
 * and creates its single table on first open.
 */
package com.torbenia.wwdz.search.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;

/**
 * 搜索历史数据库：一张 search_table(id, search_text)
 */
public class DBController extends SQLiteOpenHelper {

    public DBController(Context context) {
        super(context, JumpUrlSpliceUtil.DATABASE_NAME, null, JumpUrlSpliceUtil.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS search_table (id INTEGER PRIMARY KEY AUTOINCREMENT, search_text TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table, so saved history is discarded rather than migrated,
        // and onCreate then rebuilds it empty.
        db.execSQL("DROP TABLE IF EXISTS search_table");
        onCreate(db);
    }
}
