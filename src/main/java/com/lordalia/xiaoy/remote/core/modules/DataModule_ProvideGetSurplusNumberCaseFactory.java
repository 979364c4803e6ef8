/*
 * Dagger factory that yields the UseCase from the module's provideGetSurplusBuyNumberCase. Each
 * get or provide call asks the provider for a GetSurplusBuyNumber, hands it to the module and
 * checks the result, keeping nothing between calls.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetSurplusBuyNumber;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideGetSurplusNumberCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetSurplusBuyNumber> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The asserts only run when assertions are enabled; otherwise a null argument is stored and
     * fails later inside provide.
     */
    public DataModule_ProvideGetSurplusNumberCaseFactory(InteractorModule module, Provider<GetSurplusBuyNumber> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideGetSurplusBuyNumberCase(this.provider.get());
        // A null from the module is turned into a NullPointerException rather than being injected.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<GetSurplusBuyNumber> provider) {
        return new DataModule_ProvideGetSurplusNumberCaseFactory(module, provider);
    }
}
