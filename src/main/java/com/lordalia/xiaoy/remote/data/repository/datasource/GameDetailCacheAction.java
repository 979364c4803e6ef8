/*
 * Caches each fetched game detail under game_detail_gid_ followed by the gid captured when
 * DataSourceImpl.getGameDetail builds the action. For example, gid 42 gives game_detail_gid_42.
 */
package com.lordalia.xiaoy.remote.data.repository.datasource;

import com.lordalia.xiaoy.remote.data.cache.key.StringCacheKey;
import com.lordalia.xiaoy.remote.domain.entity.game.GameDetailInfo;

import rx.functions.Action1;

class GameDetailCacheAction implements Action1<GameDetailInfo> {

    final DataSourceImpl dataSource;

    final String gid;

    GameDetailCacheAction(DataSourceImpl dataSource,String gid) {
        this.dataSource =dataSource;
        this.gid =gid;
    }

    @Override
    public void call(GameDetailInfo gameDetailInfo) {
        cacheGameDetail(gameDetailInfo);
    }

    public void cacheGameDetail(GameDetailInfo gameDetailInfo){
        if (gameDetailInfo !=null && dataSource.cache !=null){
            // String concatenation turns a null gid into game_detail_gid_null rather than
            // throwing, and null details or a null cache skip the write.
            dataSource.cache.put(new StringCacheKey("game_detail_gid_"+gid),gameDetailInfo, GameDetailInfo.class);
        }
    }
}
