/*
 * Dagger factory producing a UseCase<String> from the module's provideGiftDetailInfo, fed with a
 * GetTokenByType from the provider. get and provide share the same path and store no result
 * between calls.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetTokenByType;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideGiftDetailInfoCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetTokenByType> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * These asserts are skipped unless assertions are enabled, in which case a null argument is
     * stored and breaks later in provide.
     */
    public DataModule_ProvideGiftDetailInfoCaseFactory(InteractorModule module, Provider<GetTokenByType> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase<String> provide() {
        UseCase<String> useCase = this.module.provideGiftDetailInfo(this.provider.get());
        // A null from the module is rejected with a NullPointerException on each call.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    /**
     * Declared as Factory<UseCase<String>> so the String type survives for callers.
     */
    public static Factory<UseCase<String>> create(InteractorModule module, Provider<GetTokenByType> provider) {
        return new DataModule_ProvideGiftDetailInfoCaseFactory(module, provider);
    }
}
