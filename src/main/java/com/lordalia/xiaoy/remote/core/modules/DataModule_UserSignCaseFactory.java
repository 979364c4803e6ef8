/*
 * Dagger factory that yields the UseCase from the module's provideUserSignCase, built from a
 * GetUserSign. Every get runs provide anew, with nothing cached between calls.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetUserSign;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_UserSignCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetUserSign> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Asserts guard the arguments only when assertions are enabled; otherwise null is kept until
     * provide dereferences it.
     */
    public DataModule_UserSignCaseFactory(InteractorModule module, Provider<GetUserSign> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideUserSignCase(this.provider.get());
        // Throws a NullPointerException if the module returns null, on each call.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<GetUserSign> provider) {
        return new DataModule_UserSignCaseFactory(module, provider);
    }
}
