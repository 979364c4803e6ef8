/*
 * Builds DataRepository instances for Dagger: each get() takes a DataStore from the stored
 * provider and wraps it in a new DataRepository, so reuse of one instance depends on the scoping
 * around this factory.
 */
package com.lordalia.xiaoy.remote.data.repository;

import com.lordalia.xiaoy.remote.data.repository.datasource.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataRepository_Factory implements Factory<DataRepository> {
  private final Provider<DataStore> dataStoreProvider;

  public DataRepository_Factory(Provider<DataStore> dataStoreProvider) {
    assert dataStoreProvider != null;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DataRepository get() {
    return new DataRepository(dataStoreProvider.get());
  }

  public static Factory<DataRepository> create(Provider<DataStore> dataStoreProvider) {
    return new DataRepository_Factory(dataStoreProvider);
  }
}
