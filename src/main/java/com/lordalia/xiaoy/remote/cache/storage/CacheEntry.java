/*
 * Plain holder for one cache row's type key and content text, read by CacheStoreImpl's put and
 * remove.
 */
package com.lordalia.xiaoy.remote.cache.storage;

/**
 * 缓存数据库对应的POJO
 */
public class CacheEntry {

    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
