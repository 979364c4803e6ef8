/*
 * Stores each emitted game recommendation in DataSourceImpl's cache under a GameRecommendCacheKey
 * built with no arguments. The request map plays no part in the key, and one shared instance
 * serves every getGameRecommend call.
 */
package com.lordalia.xiaoy.remote.data.repository.datasource;

import com.lordalia.xiaoy.remote.data.cache.key.GameRecommendCacheKey;
import com.lordalia.xiaoy.remote.domain.entity.game.GameRecommend;

import rx.functions.Action1;

class GameRecommendCacheAction implements Action1<GameRecommend> {

    final DataSourceImpl dataSource;

    GameRecommendCacheAction(DataSourceImpl dataSource) {
        this.dataSource =dataSource;
    }

    @Override
    public void call(GameRecommend gameRecommend) {
        cacheGameRecommend(gameRecommend);
    }

    public void cacheGameRecommend(GameRecommend gameRecommend){
        // Null results and a null cache skip the write.
        if (gameRecommend !=null && dataSource.cache !=null){
            dataSource.cache.put(new GameRecommendCacheKey(),gameRecommend, GameRecommend.class);
        }
    }
}
