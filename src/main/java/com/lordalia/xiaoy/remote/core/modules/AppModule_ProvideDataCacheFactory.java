/*
 * Each get first pulls a FileCacheImpl from the provider, then hands it to the module, so the
 * provider's scoping decides whether one cache instance is reused; this class holds no state
 * beyond the two references.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.data.cache.DataCache;
import com.lordalia.xiaoy.remote.data.cache.FileCacheImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the DataCache from AppModule.provideCache, fed with a FileCacheImpl.
 */
public final class AppModule_ProvideDataCacheFactory implements Factory<DataCache> {
    private final AppModule module;
    private final Provider<FileCacheImpl> provider;

    public AppModule_ProvideDataCacheFactory(AppModule module, Provider<FileCacheImpl> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public DataCache get() {
        // The provider is called on every get, before the module method runs.
        DataCache value = module.provideCache(provider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<DataCache> create(AppModule module, Provider<FileCacheImpl> provider) {
        return new AppModule_ProvideDataCacheFactory(module, provider);
    }
}
