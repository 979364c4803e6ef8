/*
 * Dagger factory that builds a new DataBaseCacheImpl on every get() call, taking a Context and a
 * JsonSerializer from its providers at that moment. Each instance also creates its own
 * DataCacheHelper.
 */
package com.lordalia.xiaoy.remote.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import com.lordalia.xiaoy.remote.data.serializer.JsonSerializer;

import javax.inject.Provider;

public final class DataBaseCacheImpl_Factory implements Factory<DataBaseCacheImpl> {
  private Provider<Context> contextProvider;

  private Provider<JsonSerializer> serializerProvider;

  public DataBaseCacheImpl_Factory(
      Provider<Context> contextProvider, Provider<JsonSerializer> serializerProvider) {
    this.contextProvider = contextProvider;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public DataBaseCacheImpl get() {
    return newDataBaseCacheImpl();
  }

  public DataBaseCacheImpl newDataBaseCacheImpl() {
    // The providers are asked again on each call, not once when the factory is built.
    return new DataBaseCacheImpl(contextProvider.get(), serializerProvider.get());
  }
}
