/*
 * Dagger factory that yields the UseCase from the module's provideUserLotteryCount, built from a
 * GetLotteryCount. get and provide share one path, re-fetching the dependency and storing no
 * result.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetLotteryCount;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideUserLotteryCountCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetLotteryCount> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Null checks here are asserts and do nothing unless assertions are enabled; a null then fails
     * inside provide.
     */
    public DataModule_ProvideUserLotteryCountCaseFactory(InteractorModule module, Provider<GetLotteryCount> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideUserLotteryCount(this.provider.get());
        // Rejects a null result from the module with a NullPointerException on each call.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<GetLotteryCount> provider) {
        return new DataModule_ProvideUserLotteryCountCaseFactory(module, provider);
    }
}
