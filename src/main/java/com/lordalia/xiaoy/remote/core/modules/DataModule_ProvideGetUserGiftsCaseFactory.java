/*
 * Dagger factory producing a UseCase<String> by passing the provider's GetPasswordByUser to the
 * module's provideGetUserGifts. The raw get forwards to provide, so both repeat the lookup and
 * null check on every call.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetPasswordByUser;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideGetUserGiftsCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetPasswordByUser> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Null checks here are Java asserts, active only with assertions enabled; without them a null
     * slips through until provide dereferences it.
     */
    public DataModule_ProvideGetUserGiftsCaseFactory(InteractorModule module, Provider<GetPasswordByUser> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase<String> provide() {
        UseCase<String> useCase = this.module.provideGetUserGifts(this.provider.get());
        // The module method must never yield null; doing so fails here with a
        // NullPointerException.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    /**
     * Returns the typed Factory so callers keep the String parameter that get drops.
     */
    public static Factory<UseCase<String>> create(InteractorModule module, Provider<GetPasswordByUser> provider) {
        return new DataModule_ProvideGetUserGiftsCaseFactory(module, provider);
    }
}
