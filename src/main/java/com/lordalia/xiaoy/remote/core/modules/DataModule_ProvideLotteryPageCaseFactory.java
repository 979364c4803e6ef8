/*
 * Dagger factory that obtains a GetLotteryRecordPage from the provider and passes it to the
 * module's provideLotteryPage to get a UseCase. get and provide follow the same path each call and
 * cache nothing.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetLotteryRecordPage;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideLotteryPageCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetLotteryRecordPage> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Null checks run only with assertions enabled; otherwise null is stored and breaks later in
     * provide.
     */
    public DataModule_ProvideLotteryPageCaseFactory(InteractorModule module, Provider<GetLotteryRecordPage> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideLotteryPage(this.provider.get());
        // Ensures no null reaches the injected field by throwing a NullPointerException.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<GetLotteryRecordPage> provider) {
        return new DataModule_ProvideLotteryPageCaseFactory(module, provider);
    }
}
