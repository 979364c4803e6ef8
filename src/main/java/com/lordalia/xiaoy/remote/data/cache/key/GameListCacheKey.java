/*
 * Returns the same constant key string from every getKey call.
 */
package com.lordalia.xiaoy.remote.data.cache.key;

import com.lordalia.xiaoy.remote.data.cache.CacheKey;

public class GameListCacheKey implements CacheKey {
    @Override public String getKey() {
        return "game_list";
    }
}
