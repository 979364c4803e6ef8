/*
 * Produces the UseCase from provideGetPayItemsCase, fed with a PayListCase obtained from the
 * provider on every provide() call. Nothing is cached, so if the provider gives new instances,
 * each get() also yields a new UseCase.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.PayListCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideGetPayItemsCase, fed with a PayListCase.
 */
public final class DataModule_GetPayItemsCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<PayListCase> provider;

    @Override
    public Object get() {
        return provide();
    }

    public DataModule_GetPayItemsCaseFactory(InteractorModule module, Provider<PayListCase> provider) {
        // These checks run only with assertions enabled. Otherwise a null argument is caught only
        // at the first provide().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideGetPayItemsCase(this.provider.get());
        // A null from the module is rejected immediately with a NullPointerException.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<PayListCase> provider) {
        return new DataModule_GetPayItemsCaseFactory(module, provider);
    }
}
