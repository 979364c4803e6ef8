/*
 * Dagger factory that supplies the UseCase from the module's provideRoleList, built from a
 * GetUserGameRoles. Each get calls provide, which re-asks the provider and the module.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetUserGameRoles;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideRoleListCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetUserGameRoles> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The asserts protect against null only when assertions are enabled; otherwise null is stored
     * and fails inside provide.
     */
    public DataModule_ProvideRoleListCaseFactory(InteractorModule module, Provider<GetUserGameRoles> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideRoleList(this.provider.get());
        // A null from the module becomes a NullPointerException here, not an injected null.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<GetUserGameRoles> provider) {
        return new DataModule_ProvideRoleListCaseFactory(module, provider);
    }
}
