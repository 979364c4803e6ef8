/*
 * Writes a sign result under user_sign_signDate_ followed by the captured date, so a signDate of
 * d1 gives the key user_sign_signDate_d1. A null result or a null cache skips the write.
 */
package com.lordalia.xiaoy.remote.data.repository.datasource;

import com.lordalia.xiaoy.remote.data.cache.key.StringCacheKey;
import com.lordalia.xiaoy.remote.domain.entity.sign.UserSign;

import rx.functions.Action1;

class UserSignCacheAction implements Action1<UserSign> {

    final DataSourceImpl dataSource;

    final String signDate;

    /**
     * DataSourceImpl.getUserSign supplies the same signDate it sends to the api.
     */
    UserSignCacheAction(DataSourceImpl dataSource, String signDate) {
        this.dataSource =dataSource;
        this.signDate =signDate;
    }

    @Override
    public void call(UserSign userSign) {
        cacheUserSign(userSign);
    }

    public void cacheUserSign(UserSign userSign){
        if (userSign !=null && dataSource.cache !=null){
            dataSource.cache.put(new StringCacheKey("user_sign_signDate_"+signDate),userSign, UserSign.class);
        }
    }
}
