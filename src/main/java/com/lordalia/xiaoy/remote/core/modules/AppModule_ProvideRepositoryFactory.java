/*
 * Each get pulls a DataRepository and passes it to AppModule.provideRepository, which maps it to
 * the ApiRepository interface that the graph hands to whoever asks for it.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.data.repository.DataRepository;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the ApiRepository from AppModule.provideRepository, fed with a DataRepository.
 */
public final class AppModule_ProvideRepositoryFactory implements Factory<ApiRepository> {
    private final AppModule module;
    private final Provider<DataRepository> provider;

    public AppModule_ProvideRepositoryFactory(AppModule module, Provider<DataRepository> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public ApiRepository get() {
        // Order per call: the DataRepository provider runs first, then the module; a null from the
        // module throws below instead of entering the graph.
        ApiRepository value = module.provideRepository(provider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<ApiRepository> create(AppModule module, Provider<DataRepository> provider) {
        return new AppModule_ProvideRepositoryFactory(module, provider);
    }
}
