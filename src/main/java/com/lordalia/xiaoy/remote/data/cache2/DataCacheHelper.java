/*
 * Opens the SQLite file DataCache.db at version 1. When the file is first created it builds a
 * single json_cache table with an autoincrement _id and key, time and value columns for cached
 * text.
 */
package com.lordalia.xiaoy.remote.data.cache2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class DataCacheHelper extends SQLiteOpenHelper {
    private static String tableName = "json_cache";
    private static int databaseVersion = 1;
    private static String databaseName = "DataCache.db";

    public DataCacheHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    private void createTable(SQLiteDatabase db) {
        // cache_key carries no unique constraint, so several rows may share a key. The type name
        // "Long" gives cache_time numeric affinity in SQLite.
        String sql = "create table " + tableName + " ( "+BaseColumns._ID + " integer primary key AUTOINCREMENT," +
                "cache_key" + " TEXT," +
                "cache_time" + " Long," +
                "cache_value" + " TEXT);";

        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
