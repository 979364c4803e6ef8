/*
 * Dagger factory that builds a UseCase by handing a GetFlagByKey from the provider to the module's
 * provideRegisterAccount. get and provide share this path and keep no state beyond the two fields.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetFlagByKey;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideRegisterNewAccountCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetFlagByKey> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * These asserts run only with assertions enabled; otherwise a null argument is accepted and
     * fails later in provide.
     */
    public DataModule_ProvideRegisterNewAccountCaseFactory(InteractorModule module, Provider<GetFlagByKey> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideRegisterAccount(this.provider.get());
        // Refuses a null from provideRegisterAccount by throwing a NullPointerException on each
        // call.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<GetFlagByKey> provider) {
        return new DataModule_ProvideRegisterNewAccountCaseFactory(module, provider);
    }
}
