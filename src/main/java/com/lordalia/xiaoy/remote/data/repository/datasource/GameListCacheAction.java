/*
 * Stores each emitted game list in DataSourceImpl's cache under a GameListCacheKey built with no
 * arguments. DataSourceImpl holds one instance and reuses it for every getGameList call.
 */
package com.lordalia.xiaoy.remote.data.repository.datasource;

import com.lordalia.xiaoy.remote.data.cache.key.GameListCacheKey;
import com.lordalia.xiaoy.remote.domain.entity.game.GameList;

import rx.functions.Action1;

class GameListCacheAction implements Action1<GameList> {

    final DataSourceImpl dataSource;

    GameListCacheAction(DataSourceImpl dataSource) {
        this.dataSource =dataSource;
    }

    @Override
    public void call(GameList gameList) {
        cacheGameList(gameList);
    }

    public void cacheGameList(GameList gameList){
        // Null lists and a null cache skip the write.
        if (gameList !=null && dataSource.cache !=null){
            dataSource.cache.put(new GameListCacheKey(),gameList, GameList.class);
        }
    }
}
