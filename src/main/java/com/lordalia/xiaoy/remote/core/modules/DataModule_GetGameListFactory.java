/*
 * Exposes provideGetGameList as a Dagger Factory of UseCase, fed by a GameListInteractor provider.
 * Every provide() fetches the interactor from the provider and asks the module for the UseCase. No
 * instance is cached, so scoping comes only from the provider or the module.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GameListInteractor;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideGetGameList, fed with a GameListInteractor.
 */
public final class DataModule_GetGameListFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GameListInteractor> provider;

    /**
     * Untyped entry point of the raw Factory. It returns exactly what provide() builds.
     */
    @Override
    public Object get() {
        return provide();
    }

    public DataModule_GetGameListFactory(InteractorModule module, Provider<GameListInteractor> provider) {
        // Runs only with assertions enabled. Without them, a null is stored and breaks provide()
        // later.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideGetGameList(this.provider.get());
        // Fails fast with a NullPointerException when the module yields null.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<GameListInteractor> provider) {
        return new DataModule_GetGameListFactory(module, provider);
    }
}
