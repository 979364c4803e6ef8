/*
 * Stores serialized objects as JSON rows in the SQLite table json_cache, keyed by the string from
 * CacheKey.getKey() and stamped with the time of the last write in milliseconds. put serializes
 * with the injected JsonSerializer, then updates the rows for the key or inserts a new one. get
 * hands the read to DataBaseCacheReader, which uses this class's dbHelper and serializer fields
 * directly. isExpired measures the newest row's age against a ten-minute window and deletes the
 * key's rows when they are stale, so calling get afterwards emits null.
 */
package com.lordalia.xiaoy.remote.data.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import javax.inject.Inject;

import com.lordalia.xiaoy.remote.data.cache2.DataCacheHelper;
import com.lordalia.xiaoy.remote.data.serializer.JsonSerializer;

import rx.Observable;

public class DataBaseCacheImpl implements DataCache {

    /**
     * Package-visible so DataBaseCacheReader can open the database through it.
     */
    DataCacheHelper dbHelper;
    final JsonSerializer serializer;

    @Inject
    public DataBaseCacheImpl(Context context, JsonSerializer serializer) {
        dbHelper = new DataCacheHelper(context);
        this.serializer = serializer;
    }

    @Override
    public <T> Observable<T> get(CacheKey key, Class<T> type) {
        // Nothing is queried here; the read runs each time a subscriber subscribes.
        return Observable.create(new DataBaseCacheReader(this, key, type));
    }

    @Override
    public <T> void put(CacheKey key, T t, Class<T> type) {
        String mCacheKey = key.getKey();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db != null) {
            // Only whether any row matches matters here, so the ordering has no effect on the
            // result.
            Cursor cursor = db.rawQuery("select * from json_cache where cache_key =? order by cache_time" +
                            " DESC",
                    new String[]{mCacheKey});
            if (cursor.moveToFirst()) {//update
                ContentValues values = new ContentValues();
                values.put("cache_time", (System.currentTimeMillis()));
                values.put("cache_value", serializer.toJson(t,type));
                // Every row with this key gets the same new value and time.
                db.update("json_cache", values, "cache_key=?", new String[]{mCacheKey});
            } else {//insert
                ContentValues values = new ContentValues();
                values.put("cache_key",mCacheKey);
                values.put("cache_time",(System.currentTimeMillis()));
                values.put("cache_value", serializer.toJson(t,type));
                db.insert("json_cache", "NULL", values);
            }
            cursor.close();
        }

    }

    @Override
    public boolean isExpired(CacheKey key) {
        long time = 600000;
        // Starts as true so that a key with no row counts as expired.
        boolean isExpired = true;

        SQLiteDatabase dbWritable = dbHelper.getReadableDatabase();
        Cursor cursor = dbWritable.rawQuery("select * from json_cache where cache_key =? order by cache_time" +
                " DESC", new String[]{key.getKey()});
        if (cursor.moveToFirst()) {
            long cacheTime = cursor.getLong(cursor.getColumnIndexOrThrow("cache_time"));
            // A row written 11 minutes ago gives 660000 > 600000 and is expired; one written 9
            // minutes ago is not.
            if (System.currentTimeMillis() - cacheTime > time) {
                isExpired = true;
            } else {
                isExpired = false;
            }
        }
        cursor.close();
        if (isExpired) {
            // Deleting is a side effect of the check; a missing key deletes nothing.
            delete2(key);
        }

        return isExpired;
    }

    @Override
    public boolean exists(CacheKey key) {
        //select ...... not null判断 是否存在
        SQLiteDatabase dbWritable = dbHelper.getReadableDatabase();
        Cursor cursor = dbWritable.rawQuery("select * from json_cache where cache_key =? order by cache_time" +
                " DESC", new String[]{key.getKey()});
        // True when at least one row matches the key.
        boolean value = cursor.moveToFirst();//存在
        cursor.close();
        return value;
    }


    private boolean delete2(CacheKey key) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int id = db.delete("json_cache", "cache_key=?", new String[]{key.getKey()});

        // delete returns the number of rows removed, so this is true if any were removed.
        return (id > 0);
    }
}
