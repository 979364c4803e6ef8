/*
 * Supplies an ArticlesUseCase-backed UseCase through InteractorModule's provideGetArticlesCase.
 * Each provide() takes the dependency from the provider and runs the module method, with nothing
 * stored between calls. get() and create() are the entry points Dagger's Factory interface
 * expects.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.ArticlesUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideGetArticlesCase, fed with a ArticlesUseCase.
 */
public final class DataModule_GetArticlesCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<ArticlesUseCase> provider;

    @Override
    public Object get() {
        return provide();
    }

    public DataModule_GetArticlesCaseFactory(InteractorModule module, Provider<ArticlesUseCase> provider) {
        // Checked only under enabled assertions. Otherwise a null module or provider is kept and
        // throws on the first provide().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideGetArticlesCase(this.provider.get());
        // A null result becomes a NullPointerException here, not a null injected into a caller.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<ArticlesUseCase> provider) {
        return new DataModule_GetArticlesCaseFactory(module, provider);
    }
}
