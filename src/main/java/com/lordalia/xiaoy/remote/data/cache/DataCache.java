package com.lordalia.xiaoy.remote.data.cache;

import rx.Observable;

/**
 * 数据缓存接口
 */
public interface DataCache {
    /**
     * 通过指定cache key 加载 cache 数据
     *
     * @param key  the key is the related query link
     * @param type the cache data model
     * @return Observable<T>
     */
    <T> Observable<T> get(final CacheKey key, final Class<T> type);

    /**
     * 指定cache key 存入 cache数据
     *
     * @param key  the key is the related query link
     * @param type the cache data model
     */
    <T> void put(final CacheKey key, final T data, final Class<T> type);

    /**
     * 检查缓存是否过期
     *
     * @param key the key is the related query link
     * @return true 数据过期; false 数据没有过期
     */
    boolean isExpired(final CacheKey key);

    /**
     * 检查指定 cache key的缓存是否存在
     *
     * @param key the key is the related query link
     * @return true 缓存存在; false 缓存不存在
     */
    boolean exists(final CacheKey key);

}
