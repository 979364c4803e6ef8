/*
 * Caches a sign-history result under a key that joins both captured bounds, so each range gets its
 * own entry. For example, startTime s and endTime e give user_sign_history_startTime_s_endTime_e.
 */
package com.lordalia.xiaoy.remote.data.repository.datasource;

import com.lordalia.xiaoy.remote.data.cache.key.StringCacheKey;
import com.lordalia.xiaoy.remote.domain.entity.sign.UserSignHistory;

import rx.functions.Action1;

class UserSignHistoryCacheAction implements Action1<UserSignHistory> {

    final DataSourceImpl dataSource;

    final String startTime;

    final String endTime;

    UserSignHistoryCacheAction(DataSourceImpl dataSource, String startTime, String endTime) {
        this.dataSource =dataSource;
        this.startTime =startTime;
        this.endTime =endTime;
    }

    @Override
    public void call(UserSignHistory userSignHistory) {
        cacheUserSignHistory(userSignHistory);
    }

    public void cacheUserSignHistory(UserSignHistory userSignHistory){
        if (userSignHistory !=null && dataSource.cache !=null){
            // A null result or a null cache skips the write, and a null bound appears as the text
            // null inside the key.
            dataSource.cache.put(new StringCacheKey("user_sign_history_startTime_"+startTime+"_endTime_"+endTime),userSignHistory, UserSignHistory.class);
        }
    }
}
