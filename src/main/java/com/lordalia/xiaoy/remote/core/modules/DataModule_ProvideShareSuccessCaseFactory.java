/*
 * Dagger factory that yields the UseCase from the module's provideShareSuccess, built from a
 * CheckFlagStatus. Each get runs provide, which fetches the dependency, calls the module and
 * checks for null.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.CheckFlagStatus;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideShareSuccessCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<CheckFlagStatus> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The asserts only run when assertions are enabled; otherwise a null argument is stored and
     * fails later.
     */
    public DataModule_ProvideShareSuccessCaseFactory(InteractorModule module, Provider<CheckFlagStatus> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideShareSuccess(this.provider.get());
        // A null from provideShareSuccess is rejected with a NullPointerException instead of being
        // injected.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<CheckFlagStatus> provider) {
        return new DataModule_ProvideShareSuccessCaseFactory(module, provider);
    }
}
