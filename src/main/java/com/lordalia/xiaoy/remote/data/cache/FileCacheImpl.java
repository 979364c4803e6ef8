/*
 * Caches serialized objects as one file per key in the application cache directory, named "data_"
 * plus the key string. Freshness is tracked by a single SharedPreferences timestamp that all keys
 * share. put serializes on the calling thread, hands the file write to the ThreadExecutor and
 * records the time at once; get hands reading to FileCacheReader, which uses fileFor, fileManager
 * and serializer. isExpired ignores its key and, when the shared timestamp is stale, schedules
 * deletion of every file in the cache directory. Writes and clears run on the executor, so a check
 * or read right after put or isExpired may still see the earlier state.
 */
package com.lordalia.xiaoy.remote.data.cache;

import android.content.Context;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.lordalia.xiaoy.remote.data.serializer.JsonSerializer;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;

import rx.Observable;

/**
 * {@link DataCache} 的实现类.
 * 描述：使用sharedPreference保存时间来验证缓存过期
 */
@Singleton
public class FileCacheImpl implements DataCache {

    /**
     * 缓存路径
     */
    private final File cacheDir;

    /**
     * Holds the application context taken in the constructor, which is also used for the cache
     * directory and the preferences.
     */
    private final Context context;
    /**
     * Runs both the write and the clear tasks, off the calling thread.
     */
    private final ThreadExecutor executor;

    /**
     * Package-visible, with fileManager below, for FileCacheReader.
     */
    final JsonSerializer serializer;
    final FileManager fileManager;

    /**
     * 缓存最大保持时间（10分钟）
     */
    private static final long MAX_LIFETIME_CACHE = 10 * 60 * 1000;

    /**
     * 构造函数
     *
     * @param context     上下文环境
     * @param fileManager 文件io操作类
     * @param serializer  gson 解析类
     * @param executor    线程池操作类
     */
    @Inject
    public FileCacheImpl(Context context, FileManager fileManager, JsonSerializer serializer, ThreadExecutor executor) {
        this.context = context.getApplicationContext();
        this.cacheDir = this.context.getCacheDir();
        this.serializer = serializer;
        this.fileManager = fileManager;
        this.executor = executor;
    }

    /**
     * 获取本地缓存
     *
     * @param key descript the query url link
     * @return 被观察者返回本地数据模型
     */
    @Override
    public <T> Observable<T> get(final CacheKey key, final Class<T> type) {
        return Observable.create(new FileCacheReader(this, key, type));
    }

    /**
     * 写入本地缓存
     *
     * @param key  the query url link
     * @param data the cache data model
     */
    @Override
    public <T> void put(CacheKey key, T data, Class<T> type) {
        // A key whose file is already on disk is never rewritten, and null data is skipped; new
        // data for that key is stored only after a clear has removed the file.
        if (!this.exists(key) && data != null) {
            File file = this.fileFor(key.getKey());
            String gsonString = this.serializer.toJson(data, type);
            executor.execute(new WriteCacheTask(fileManager, file, gsonString));
            // The time is saved before the queued write finishes, and it restarts the expiry
            // window for every key.
            this.saveUpdateTime();
        }
    }

    /**
     * 判断本地缓存是否过期
     *
     * @param key the query url link
     * @return true 过期;false 未过期
     */
    @Override
    public boolean isExpired(CacheKey key) {
        long l = System.currentTimeMillis();
        // getPreferenceLong returns 0 when nothing was saved, so the first check finds a huge gap
        // and reports expired.
        long lastTime = this.getUpdateTime();
        // MAX_LIFETIME_CACHE is 600000 ms; the test is strictly greater, so an age of exactly
        // 600000 ms still counts as fresh.
        boolean expired = (l - lastTime) > MAX_LIFETIME_CACHE;
        if (expired) {
            // Clears the files of all keys, not just this one, and does not reset the timestamp,
            // so later checks stay expired until the next put saves a new time.
            refresh();
        }
        return expired;
    }

    /**
     * 判断本地接口缓存是否存在
     *
     * @param key the query url link
     * @return true 缓存存在;false 缓存不存在
     */
    @Override
    public boolean exists(CacheKey key) {
        File file = this.fileFor(key.getKey());
        // Looks at the disk right away, so a write still waiting on the executor counts as absent
        // and a second put for the same key queues another write.
        return fileManager.exists(file);
    }

    /**
     * 执行清空缓存操作
     */
    public void refresh() {
        // Only the direct children of the cache directory are removed, on the executor thread.
        executor.execute(new ClearCacheTask(fileManager, this.cacheDir));
    }

    /**
     * 保存缓存时间到sharedPreference
     */
    private void saveUpdateTime() {
        long currentTime = System.currentTimeMillis();
        // The preference file name and key must match getUpdateTime exactly, or expiry will always
        // read 0.
        fileManager.savePreferenceLong(context, "com.lordalia.xiaoy.SETTINGS", "last_cache_update", currentTime);
    }

    /**
     * 获取缓存保存的时间
     *
     * @return 缓存时间
     */
    private long getUpdateTime() {
        return fileManager.getPreferenceLong(context, "com.lordalia.xiaoy.SETTINGS", "last_cache_update");
    }

    /**
     * 给出缓存文件
     *
     * @param key 查询链接
     * @return 缓存文件
     */
    File fileFor(String key) {
        String fileName = "data_" + key;
        // The key is used as is in the file name; for example, the key abc maps to the file
        // data_abc inside the cache directory.
        return new File(cacheDir.getPath() + File.separator + fileName);
    }

    /**
     * 清空缓存任务
     */
    private static class ClearCacheTask implements Runnable {
        private final FileManager fileManager;
        private final File cacheDir;

        ClearCacheTask(FileManager fileManager, File cacheDir) {
            this.fileManager = fileManager;
            this.cacheDir = cacheDir;
        }

        @Override
        public void run() {
            fileManager.deleteFiles(this.cacheDir);
        }
    }

    /**
     * 写缓存任务
     */
    private static class WriteCacheTask implements Runnable {
        private final FileManager fileManager;
        private final File file;
        private final String content;

        WriteCacheTask(FileManager fileManager, File file, String content) {
            this.fileManager = fileManager;
            this.file = file;
            this.content = content;
        }

        @Override
        public void run() {
            // writeFile leaves an existing file untouched, so this task only creates files.
            fileManager.writeFile(this.file, this.content);
        }
    }

}
