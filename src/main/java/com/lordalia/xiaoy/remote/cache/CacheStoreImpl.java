/*
 * Stores string content by type in the cache table through CacheDbHelper, opening the database on
 * each call. put inserts a new row every time without replacing earlier ones, and remove deletes
 * every row of the entry's type. get returns the content of the last matching row the cursor
 * yields, or null when none exists.
 */
package com.lordalia.xiaoy.remote.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lordalia.xiaoy.remote.cache.storage.CacheDbHelper;
import com.lordalia.xiaoy.remote.cache.storage.CacheEntry;

/**
 * 缓存实现
 */
public class CacheStoreImpl implements CacheStore {

    private CacheDbHelper dbHelper;

    public CacheStoreImpl(Context context) {
        this.dbHelper = new CacheDbHelper(context);
    }

    @Override
    public void remove(CacheEntry entry) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("cache", "type=?",new String[]{entry.getType()});
    }

    @Override
    public String get(String type) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.query("cache", null, "type=?", new String[]{type}, null, null, null);
        String content = null;
        // Each row overwrites content, so only the last one read survives.
        while (c.moveToNext()) {
            content =c.getString(c.getColumnIndex("content"));
        }
        c.close();
        return content;
    }

    @Override
    public void put(CacheEntry entry) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("type", entry.getType());
        cv.put("content", entry.getContent());
        db.insert("cache", null, cv);
    }
}
