/*
 * Feeds a MainInfoCase from its provider into provideGetMainInfoCase and returns the UseCase for
 * Dagger injection. Both steps run anew on each provide() call, and this class holds no state
 * beyond its two final references.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.MainInfoCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideGetMainInfoCase, fed with a MainInfoCase.
 */
public final class DataModule_GetMainInfoCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<MainInfoCase> provider;

    @Override
    public Object get() {
        return provide();
    }

    public DataModule_GetMainInfoCaseFactory(InteractorModule module, Provider<MainInfoCase> provider) {
        // Enforced only when assertions are on. With them off, a null module or provider fails
        // inside provide() instead of here.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideGetMainInfoCase(this.provider.get());
        // The binding is non-null, so a null from the module stops here with a
        // NullPointerException rather than being injected.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<MainInfoCase> provider) {
        return new DataModule_GetMainInfoCaseFactory(module, provider);
    }
}
