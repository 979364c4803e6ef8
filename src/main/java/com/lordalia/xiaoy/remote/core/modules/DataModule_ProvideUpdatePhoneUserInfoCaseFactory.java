/*
 * Dagger factory that gives a SendFlagData from the provider to the module's
 * provideUpdatePhoneUserInfo and returns the UseCase. get and provide repeat this on each call
 * with no cached result.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.SendFlagData;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideUpdatePhoneUserInfoCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<SendFlagData> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * These asserts check for null only when assertions are enabled; otherwise the null is kept
     * and surfaces in provide.
     */
    public DataModule_ProvideUpdatePhoneUserInfoCaseFactory(InteractorModule module, Provider<SendFlagData> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideUpdatePhoneUserInfo(this.provider.get());
        // The module must not return null; if it does, this throws a NullPointerException.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<SendFlagData> provider) {
        return new DataModule_ProvideUpdatePhoneUserInfoCaseFactory(module, provider);
    }
}
