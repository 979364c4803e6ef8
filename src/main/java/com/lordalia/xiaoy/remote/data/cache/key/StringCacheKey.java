/*
 * Wraps a caller-supplied string as a CacheKey, returned unchanged by getKey, null included.
 */
package com.lordalia.xiaoy.remote.data.cache.key;

import com.lordalia.xiaoy.remote.data.cache.CacheKey;

public class StringCacheKey implements CacheKey {

  private String key;

  public StringCacheKey(String key) {
    this.key = key;
  }

  @Override public String getKey() {
    return key;
  }
}
