/*
 * Opens cache.db at version 1 and, when the file is first created, makes the cache table with an
 * auto-increment id plus type and content text columns.
 */
package com.lordalia.xiaoy.remote.cache.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 缓存数据库
 */
public class CacheDbHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "cache.db";

    public CacheDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Both NOT NULL constraints make an insert with a null type or content fail.
        String sql = "CREATE TABLE cache (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "type TEXT NOT NULL," +
                "content TEXT NOT NULL)";
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
