/*
 * Dagger factory that, despite its name, produces FileCacheImpl instances. It passes the Context,
 * FileManager, JsonSerializer and ThreadExecutor from its four providers. Each get() builds a new
 * instance from values asked of the providers at that moment. The static create method is the same
 * as calling the constructor. The null checks in the constructor are Java assert statements, so
 * they run only when assertions are enabled.
 */
package com.lordalia.xiaoy.remote.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import com.lordalia.xiaoy.remote.data.serializer.JsonSerializer;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;

import javax.inject.Provider;

public final class DataCacheImpl_Factory implements Factory<FileCacheImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<JsonSerializer> serializerProvider;

  private final Provider<ThreadExecutor> executorProvider;

  public DataCacheImpl_Factory(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider, Provider<JsonSerializer> serializerProvider,
      Provider<ThreadExecutor> executorProvider) {
    // With assertions disabled a null provider is stored as is and only fails later, inside
    // newFileCacheImpl.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public FileCacheImpl get() {
    return newFileCacheImpl();
  }

  public FileCacheImpl newFileCacheImpl() {
    // The providers are asked in the order of the constructor's parameters.
    return new FileCacheImpl(contextProvider.get(), fileManagerProvider.get(),
        serializerProvider.get(), executorProvider.get());
  }

  public static Factory<FileCacheImpl> create(Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider, Provider<JsonSerializer> serializerProvider,
      Provider<ThreadExecutor> executorProvider) {
    return new DataCacheImpl_Factory(contextProvider, fileManagerProvider, serializerProvider,
        executorProvider);
  }
}
