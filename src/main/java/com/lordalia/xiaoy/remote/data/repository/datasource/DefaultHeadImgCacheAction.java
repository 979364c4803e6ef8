/*
 * Caches a fetched default head image in DataSourceImpl's cache under the fixed string key
 * get_default_head_img. DataSourceImpl.getDefaultHeadImg attaches it with doOnNext, and call
 * passes each emitted value to cacheDefaultHeadImg.
 */
package com.lordalia.xiaoy.remote.data.repository.datasource;

import com.lordalia.xiaoy.remote.data.cache.key.StringCacheKey;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.DefaultHeadImg;

import rx.functions.Action1;

class DefaultHeadImgCacheAction implements Action1<DefaultHeadImg> {

    final DataSourceImpl dataSource;

    DefaultHeadImgCacheAction(DataSourceImpl dataSource) {
        this.dataSource =dataSource;
    }

    @Override
    public void call(DefaultHeadImg defaultHeadImg) {
        cacheDefaultHeadImg(defaultHeadImg);
    }

    public void cacheDefaultHeadImg(DefaultHeadImg defaultHeadImg){
        // A null value or a null cache skips the write without error.
        if (defaultHeadImg !=null && dataSource.cache !=null){
            dataSource.cache.put(new StringCacheKey("get_default_head_img"),defaultHeadImg, DefaultHeadImg.class);
        }
    }
}
