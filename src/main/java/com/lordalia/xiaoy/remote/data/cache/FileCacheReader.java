/*
 * Rx OnSubscribe that, on each subscription, reads the cache file for a key from FileCacheImpl and
 * turns it into the requested class. It logs the result, emits it once and completes. A missing or
 * unreadable file ends with onError carrying a DataMessageException instead of an item.
 */
package com.lordalia.xiaoy.remote.data.cache;

import com.google.gson.Gson;

import java.io.File;

import com.lordalia.xiaoy.remote.data.error.DataMessageException;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;

import rx.Observable;
import rx.Subscriber;

 class FileCacheReader implements Observable.OnSubscribe {

    final FileCacheImpl cache;
    final CacheKey key;
    final Class type;

    FileCacheReader(FileCacheImpl cache, CacheKey key, Class type) {
        this.cache = cache;
        this.key = key;
        this.type = type;
    }

    @Override
    public void call(Object o) {
        subscribe((Subscriber) o);
    }

    public void subscribe(Subscriber subscriber) {
        String cacheKey = key.getKey();
        File file = cache.fileFor(cacheKey);
        if (file == null || !file.exists() || !file.canRead()) {
            subscriber.onError(new DataMessageException("没有缓存文件"));
            return;
        }
        // readFile returns an empty string if reading fails, and that string is passed to the
        // serializer unchanged.
        String fileContent = cache.fileManager.readFile(file);
        Object imageCache = (Object) cache.serializer.fromJson(fileContent, type);
        // The object is serialized again with a new Gson instance only to build this log message.
        LogHelper.error("------->>> get the data cache json data = \n ----->>　cache key = " + cacheKey + "\n " + new Gson().toJson(imageCache));
        subscriber.onNext(imageCache);
        subscriber.onCompleted();
    }
}
