/*
 * Dagger factory that supplies the UseCase from the module's provideLotteryObj, built from a
 * GetLotteryCase. Each get calls provide, which re-fetches the dependency and re-checks the
 * result.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetLotteryCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideLotteryObjCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetLotteryCase> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The asserts guard only when assertions are enabled; otherwise a null argument stays until
     * provide uses it.
     */
    public DataModule_ProvideLotteryObjCaseFactory(InteractorModule module, Provider<GetLotteryCase> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideLotteryObj(this.provider.get());
        // A null result from provideLotteryObj is turned into a NullPointerException here.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<GetLotteryCase> provider) {
        return new DataModule_ProvideLotteryObjCaseFactory(module, provider);
    }
}
