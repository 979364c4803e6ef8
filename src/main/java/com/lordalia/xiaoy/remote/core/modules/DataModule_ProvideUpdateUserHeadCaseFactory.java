/*
 * Dagger factory that supplies the UseCase from the module's provideUpdatePhoneUserHead, built
 * from an UploadFiles. Each get runs provide, which re-queries the provider and re-invokes the
 * module.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.UploadFiles;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideUpdateUserHeadCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<UploadFiles> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Assertions guard both arguments only when enabled; otherwise a null is stored and fails
     * inside provide.
     */
    public DataModule_ProvideUpdateUserHeadCaseFactory(InteractorModule module, Provider<UploadFiles> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideUpdatePhoneUserHead(this.provider.get());
        // Turns a null from the module into a NullPointerException rather than injecting it.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<UploadFiles> provider) {
        return new DataModule_ProvideUpdateUserHeadCaseFactory(module, provider);
    }
}
