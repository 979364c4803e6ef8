/*
 * Dagger factory that turns an IntegralListCase from the provider into a UseCase through the
 * module's provideIntegralList. Every get runs provide anew, so the provider and module are
 * consulted each time.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.IntegralListCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideIntegralListCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<IntegralListCase> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The asserts only fire when assertions are enabled; otherwise null is accepted here and fails
     * inside provide.
     */
    public DataModule_ProvideIntegralListCaseFactory(InteractorModule module, Provider<IntegralListCase> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideIntegralList(this.provider.get());
        // Rejects a null from the module instead of injecting it, throwing NullPointerException.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<IntegralListCase> provider) {
        return new DataModule_ProvideIntegralListCaseFactory(module, provider);
    }
}
