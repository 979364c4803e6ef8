/*
 * Dagger factory that hands a SendFlagParams from the provider to the module's
 * provideUpdatePhoneUserHeadFromDefault and returns the UseCase. Each get runs provide, so the
 * lookup, module call and null check repeat every time.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.SendFlagParams;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideUpdateUserHeadFromDefaultCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<SendFlagParams> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The asserts run only when assertions are enabled; otherwise a null module or provider is
     * accepted and breaks later in provide.
     */
    public DataModule_ProvideUpdateUserHeadFromDefaultCaseFactory(InteractorModule module, Provider<SendFlagParams> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideUpdatePhoneUserHeadFromDefault(this.provider.get());
        // A null from the module throws a NullPointerException here instead of being injected.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<SendFlagParams> provider) {
        return new DataModule_ProvideUpdateUserHeadFromDefaultCaseFactory(module, provider);
    }
}
