/*
 * Writes each emitted placard list to DataSourceImpl's cache under PhonePlacardCacheKey and skips
 * null values or a null cache. DataSourceImpl.getPlacard creates one per call and attaches it with
 * doOnNext.
 */
package com.lordalia.xiaoy.remote.data.repository.datasource;

import com.lordalia.xiaoy.remote.data.cache.key.PhonePlacardCacheKey;
import com.lordalia.xiaoy.remote.domain.entity.placard.Placard;

import rx.functions.Action1;

class PlacardCacheAction implements Action1<Placard> {

    final DataSourceImpl dataSource;

    PlacardCacheAction(DataSourceImpl dataSource) {
        this.dataSource =dataSource;
    }

    @Override
    public void call(Placard placard) {
        cachePlacard(placard);
    }

    public void cachePlacard(Placard placard){
        if (placard !=null && dataSource.cache !=null){
            dataSource.cache.put(new PhonePlacardCacheKey(),placard, Placard.class);
        }
    }
}
