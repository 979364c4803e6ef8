/*
 * Builds the UseCase from provideGameRankInfoCase for Dagger injection. provide() first pulls a
 * GameRankUseCase from the provider, then lets the module turn it into a UseCase. The class keeps
 * no state beyond its two final references, so repeated calls repeat both steps.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GameRankUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideGameRankInfoCase, fed with a GameRankUseCase.
 */
public final class DataModule_GameRankInfoCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GameRankUseCase> provider;

    @Override
    public Object get() {
        return provide();
    }

    public DataModule_GameRankInfoCaseFactory(InteractorModule module, Provider<GameRankUseCase> provider) {
        // This check is skipped when assertions are disabled, so a null argument is only detected
        // when provide() dereferences it.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideGameRankInfoCase(this.provider.get());
        // The module method must not return null. A null here ends the lookup with a
        // NullPointerException instead of injecting null.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<GameRankUseCase> provider) {
        return new DataModule_GameRankInfoCaseFactory(module, provider);
    }
}
