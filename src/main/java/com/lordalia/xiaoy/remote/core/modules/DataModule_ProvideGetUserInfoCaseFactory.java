/*
 * Dagger factory that supplies the UseCase built by the module's provideGetInfo from a
 * GetUserInfo. Each call re-queries the provider and re-invokes the module, so any reuse depends
 * on their own scoping.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetUserInfo;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideGetUserInfoCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetUserInfo> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Assertions guard both arguments only when enabled; with them off a null is kept and surfaces
     * in provide.
     */
    public DataModule_ProvideGetUserInfoCaseFactory(InteractorModule module, Provider<GetUserInfo> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideGetInfo(this.provider.get());
        // Guards the injected field: a null from provideGetInfo throws instead of being handed on.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<GetUserInfo> provider) {
        return new DataModule_ProvideGetUserInfoCaseFactory(module, provider);
    }
}
