/*
 * Turns a GameRecommendCase from its provider into a UseCase via InteractorModule's
 * provideGetGameRecommend, for Dagger to inject. provide() repeats the provider lookup and the
 * module call on each invocation and keeps nothing between them.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GameRecommendCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideGetGameRecommend, fed with a GameRecommendCase.
 */
public final class DataModule_GetGameRecommendFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GameRecommendCase> provider;

    @Override
    public Object get() {
        return provide();
    }

    public DataModule_GetGameRecommendFactory(InteractorModule module, Provider<GameRecommendCase> provider) {
        // The null checks on these arguments happen only when assertions are enabled. Otherwise
        // the NullPointerException appears on the first provide().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideGetGameRecommend(this.provider.get());
        // A null from provideGetGameRecommend is reported here as a NullPointerException, so the
        // injector never hands out null.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<GameRecommendCase> provider) {
        return new DataModule_GetGameRecommendFactory(module, provider);
    }
}
