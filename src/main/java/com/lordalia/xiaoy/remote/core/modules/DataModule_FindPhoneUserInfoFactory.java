/*
 * Wraps provideFindPhoneUserInfo in a Dagger Factory, turning a FindPhoneUserUseCase from the
 * provider into the UseCase handed to injection sites. The provider is asked again on every
 * provide() call and no result is kept, so whether callers share one instance is decided by the
 * provider and the module.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.FindPhoneUserUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideFindPhoneUserInfo, fed with a FindPhoneUserUseCase.
 */
public final class DataModule_FindPhoneUserInfoFactory implements Factory {
    private final InteractorModule module;
    private final Provider<FindPhoneUserUseCase> provider;

    @Override
    public Object get() {
        return provide();
    }

    public DataModule_FindPhoneUserInfoFactory(InteractorModule module, Provider<FindPhoneUserUseCase> provider) {
        // These asserts only fire when assertions are enabled. With them off, a null module or
        // provider surfaces later, as a NullPointerException inside provide().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideFindPhoneUserInfo(this.provider.get());
        // Rejects a null from the module at once, with a NullPointerException naming the non-null
        // contract.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<FindPhoneUserUseCase> provider) {
        return new DataModule_FindPhoneUserInfoFactory(module, provider);
    }
}
