/*
 * Creates DataStore instances from four providers, one per constructor argument. get() asks each
 * provider for a value in constructor order and returns a new DataStore, so keeping a single
 * instance is left to whoever holds this factory.
 */
package com.lordalia.xiaoy.remote.data.repository.datasource;

import android.content.Context;

import com.lordalia.xiaoy.remote.data.cache.DataCache;
import com.lordalia.xiaoy.remote.data.net.CommonParamsProvider;
import com.lordalia.xiaoy.remote.data.utils.CasClientDeamo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreFactory_Factory implements Factory<DataStore> {
  private final Provider<Context> contextProvider;

  private final Provider<DataCache> cacheManagerProvider;

  private final Provider<CommonParamsProvider> netApiProvider;

  private final Provider<CasClientDeamo> casClientProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider is stored and fails with NullPointerException when get() calls it.
   */
  public DataStoreFactory_Factory(
      Provider<Context> contextProvider,
      Provider<DataCache> cacheManagerProvider,
      Provider<CommonParamsProvider> netApiProvider,
      Provider<CasClientDeamo> casClientProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert cacheManagerProvider != null;
    this.cacheManagerProvider = cacheManagerProvider;
    assert netApiProvider != null;
    this.netApiProvider = netApiProvider;
    assert casClientProvider != null;
    this.casClientProvider = casClientProvider;
  }

  @Override
  public DataStore get() {
    // Each provider is queried on every call, so the arguments are whatever the providers return
    // at that moment.
    return new DataStore(
        contextProvider.get(),
        cacheManagerProvider.get(),
        netApiProvider.get(),
        casClientProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<DataStore> create(
      Provider<Context> contextProvider,
      Provider<DataCache> cacheManagerProvider,
      Provider<CommonParamsProvider> netApiProvider,
      Provider<CasClientDeamo> casClientProvider) {
    return new DataStoreFactory_Factory(
        contextProvider, cacheManagerProvider, netApiProvider, casClientProvider);
  }
}
