/*
 * Dagger factory that hands a GetUserSignHistory from the provider to the module's
 * provideUserSignHistoryCase and returns the UseCase. get and provide both run this each time and
 * store no result.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetUserSignHistory;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_UserSignHistoryCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetUserSignHistory> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * These asserts only run when assertions are enabled; otherwise a null argument is stored and
     * fails later inside provide.
     */
    public DataModule_UserSignHistoryCaseFactory(InteractorModule module, Provider<GetUserSignHistory> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideUserSignHistoryCase(this.provider.get());
        // The module must not yield null; a null here is turned into a NullPointerException.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<GetUserSignHistory> provider) {
        return new DataModule_UserSignHistoryCaseFactory(module, provider);
    }
}
