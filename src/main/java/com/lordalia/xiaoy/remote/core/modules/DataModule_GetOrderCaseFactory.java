/*
 * Adapts provideGetOrderCase into a Dagger Factory: provide() gets an OrderCase from the provider,
 * hands it to the module and returns the UseCase. No result is kept between calls.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.OrderCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideGetOrderCase, fed with a OrderCase.
 */
public final class DataModule_GetOrderCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<OrderCase> provider;

    /**
     * Untyped entry point of the raw Factory; it just delegates to provide().
     */
    @Override
    public Object get() {
        return provide();
    }

    public DataModule_GetOrderCaseFactory(InteractorModule module, Provider<OrderCase> provider) {
        // Only checked when assertions are enabled. A null otherwise makes provide() throw.
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideGetOrderCase(this.provider.get());
        // A null use case from the module is turned into a NullPointerException instead of being
        // returned.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<OrderCase> provider) {
        return new DataModule_GetOrderCaseFactory(module, provider);
    }
}
