/*
 * Rx OnSubscribe that, for each subscription, reads the newest json_cache row for a key from
 * DataBaseCacheImpl's database. It turns that row's cache_value into the requested class, emits it
 * and completes. A key with no row emits null rather than an error, so subscribers must expect a
 * null item.
 */
package com.lordalia.xiaoy.remote.data.cache;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import rx.Observable;
import rx.Subscriber;

class DataBaseCacheReader implements Observable.OnSubscribe {

    final DataBaseCacheImpl cache;
    final CacheKey key;
    final Class type;

    DataBaseCacheReader(DataBaseCacheImpl cache, CacheKey key, Class type) {
        this.cache = cache;
        this.key = key;
        this.type = type;
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe type passes an Object, which is cast to Subscriber here.
        subscribe((Subscriber) o);
    }

    public void subscribe(Subscriber subscriber) {
        String cacheKey = key.getKey();
        SQLiteDatabase db =cache.dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from json_cache where cache_key =? order by cache_time" +
                " DESC", new String[]{cacheKey});
        // Rows are sorted by cache_time descending, so the first row is the most recent write.
        if (cursor.moveToFirst()) {
            //get convert Json
            String json = cursor.getString(cursor.getColumnIndexOrThrow("cache_value"));
            //convert to data object
            Object imageCache = cache.serializer.fromJson(json, type);
            subscriber.onNext(imageCache);
        } else {
            //no cache
            subscriber.onNext(null);
        }
        cursor.close();
        // In both branches exactly one onNext comes before this completion.
        subscriber.onCompleted();
    }
}
