/*
 * Adapts InteractorModule's provideArticleShareInfoCase to Dagger's Factory contract, so the
 * injector can get a UseCase on demand. Each provide() call takes an ArticleShareInfoUseCase from
 * the provider, passes it through the module method and returns the result. Nothing is cached
 * here, so any reuse of instances depends on the provider and the module.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.ArticleShareInfoUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideArticleShareInfoCase, fed with a ArticleShareInfoUseCase.
 */
public final class DataModule_ArticleShareInfoCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<ArticleShareInfoUseCase> provider;

    @Override
    public Object get() {
        return provide();
    }

    public DataModule_ArticleShareInfoCaseFactory(InteractorModule module, Provider<ArticleShareInfoUseCase> provider) {
        // The null checks on both arguments run only when assertions are enabled. Without them, a
        // null is stored and fails with a NullPointerException at the first provide().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideArticleShareInfoCase(this.provider.get());
        // A null from the module method is turned into an immediate NullPointerException, so a
        // missing use case never reaches the injection site.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<ArticleShareInfoUseCase> provider) {
        return new DataModule_ArticleShareInfoCaseFactory(module, provider);
    }
}
