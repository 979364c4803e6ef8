/*
 * Wraps InteractorModule.provideArticleInfoCase: each get calls provide, which takes an
 * ArticleInfoUseCase from the provider, passes it to the module and returns the UseCase, throwing
 * if that is null. Only the two references are kept, so nothing is shared between calls.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.ArticleInfoUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideArticleInfoCase, fed with a ArticleInfoUseCase.
 */
public final class DataModule_ArticleInfoCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<ArticleInfoUseCase> provider;

    /**
     * Typed Object because the raw Factory is implemented; provide gives the same result typed as
     * UseCase.
     */
    @Override
    public Object get() {
        return provide();
    }

    public DataModule_ArticleInfoCaseFactory(InteractorModule module, Provider<ArticleInfoUseCase> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        // The ArticleInfoUseCase is fetched per call, so whether it is a new instance each time
        // depends on the provider's scoping.
        UseCase useCase = this.module.provideArticleInfoCase(this.provider.get());
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<ArticleInfoUseCase> provider) {
        return new DataModule_ArticleInfoCaseFactory(module, provider);
    }
}
