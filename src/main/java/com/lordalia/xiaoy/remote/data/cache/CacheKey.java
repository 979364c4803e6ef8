package com.lordalia.xiaoy.remote.data.cache;

/**
 * The key string serves as the table key in the database cache and as part of a file name in the
 * file cache.
 */
public interface CacheKey {
    /**
     *
     * @return return the query url
     */
    String getKey();
}
