/*
 * Every get delegates to provide, which asks the provider for a GetCurrentLotteryInfo on each
 * call, hands it to the module and checks the outcome. No result is kept, so whether callers share
 * one use case depends only on the provider's and the module's own behaviour.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetCurrentLotteryInfo;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideLotteryList, built from a GetCurrentLotteryInfo.
 */
public final class DataModule_ProvideLotteryCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetCurrentLotteryInfo> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Null checks are Java asserts and do nothing unless assertions are enabled; then a null
     * module or provider is stored and provide fails when it dereferences it.
     */
    public DataModule_ProvideLotteryCaseFactory(InteractorModule module, Provider<GetCurrentLotteryInfo> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideLotteryList(this.provider.get());
        // The module must not return null; if it does, this throws a NullPointerException each
        // call rather than passing null on.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<GetCurrentLotteryInfo> provider) {
        return new DataModule_ProvideLotteryCaseFactory(module, provider);
    }
}
