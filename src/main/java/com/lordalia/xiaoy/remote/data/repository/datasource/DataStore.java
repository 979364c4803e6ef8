/*
 * Decides for each call where a DataRepository read comes from. A null key, or a key whose cache
 * entry is missing or expired, yields a new remote DataSourceImpl built over a fresh
 * ApiServiceImpl. A live entry yields a new CacheDataStore over the shared DataCache.
 */
package com.lordalia.xiaoy.remote.data.repository.datasource;

import android.content.Context;

import com.lordalia.xiaoy.remote.data.cache.DataCache;
import com.lordalia.xiaoy.remote.data.cache.CacheKey;
import com.lordalia.xiaoy.remote.data.net.ApiServiceImpl;
import com.lordalia.xiaoy.remote.data.net.CommonParamsProvider;
import com.lordalia.xiaoy.remote.data.utils.CasClientDeamo;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataStore {

    private Context context;
    private DataCache cacheManager;
    private CommonParamsProvider netApi;
    private CasClientDeamo casClient;

    @Inject
    public DataStore(Context context, DataCache cacheManager, CommonParamsProvider netApi, CasClientDeamo casClient) {
        // Keeps the application context rather than the caller's, so this singleton does not hold
        // a shorter-lived Activity.
        this.context = context.getApplicationContext();
        this.cacheManager = cacheManager;
        this.netApi = netApi;
        this.casClient = casClient;
    }


    public DataSource selectSource(CacheKey cacheKey) {
        if (cacheKey == null) {
            return createRemoteSource();
        }
        // Expiry is checked before existence; either one failing sends the call to the remote
        // source.
        if (cacheManager.isExpired(cacheKey) || !cacheManager.exists(cacheKey)) {
            return createRemoteSource();
        }

        return new CacheDataStore(cacheManager);
    }

    /**
     * Builds a new ApiServiceImpl and DataSourceImpl on every remote call, both sharing the same
     * DataCache.
     */
    private DataSource createRemoteSource() {
        ApiServiceImpl apiService = new ApiServiceImpl(context, netApi, casClient);
        return new DataSourceImpl(apiService, cacheManager);
    }
}
