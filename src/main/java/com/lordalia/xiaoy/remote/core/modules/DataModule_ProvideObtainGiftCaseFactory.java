/*
 * Dagger factory producing a UseCase<String> through the module's provideObtainGift, fed with a
 * GetAppTokenInfo from the provider. Each get repeats the lookup, module call and null check.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetAppTokenInfo;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideObtainGiftCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetAppTokenInfo> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Assertions only check the arguments when enabled; otherwise a null is kept and surfaces
     * inside provide.
     */
    public DataModule_ProvideObtainGiftCaseFactory(InteractorModule module, Provider<GetAppTokenInfo> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase<String> provide() {
        UseCase<String> useCase = this.module.provideObtainGift(this.provider.get());
        // The module must not return null; a null here throws a NullPointerException.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    /**
     * Returns the typed Factory so the String parameter stays visible to callers.
     */
    public static Factory<UseCase<String>> create(InteractorModule module, Provider<GetAppTokenInfo> provider) {
        return new DataModule_ProvideObtainGiftCaseFactory(module, provider);
    }
}
