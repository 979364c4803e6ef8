package com.lordalia.xiaoy.remote.cache;

import com.lordalia.xiaoy.remote.cache.storage.CacheEntry;

/**
 * 缓存仓储
 */
public interface CacheStore {

    /**
     * 按照type移除缓存
     * @param entry 缓存对象
     */
    void remove(CacheEntry entry);

    /**
     * 按照type获取缓存
     * @param type 缓存类型
     * @return 缓存
     */
    String get(String type);

    /**
     * 向缓存中放入对象
     * @param entry 缓存对象
     */
    void put(CacheEntry entry);
}
