/*
 * Returns the same constant key string from every getKey call.
 */
package com.lordalia.xiaoy.remote.data.cache.key;

import com.lordalia.xiaoy.remote.data.cache.CacheKey;

public class PhonePlacardCacheKey implements CacheKey {
    @Override public String getKey() {
        return "get_phone_placard";
    }
}
