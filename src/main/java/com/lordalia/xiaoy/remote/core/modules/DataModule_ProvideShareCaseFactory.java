/*
 * Dagger factory that passes the provider's GetShareObj to the module's provideShareObj and
 * returns the UseCase. The work repeats on each get and nothing is cached.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetShareObj;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideShareCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetShareObj> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * Null checks are asserts, active only with assertions enabled; otherwise null is kept until
     * provide.
     */
    public DataModule_ProvideShareCaseFactory(InteractorModule module, Provider<GetShareObj> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideShareObj(this.provider.get());
        // Throws NullPointerException if the module yields null, on every call.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<GetShareObj> provider) {
        return new DataModule_ProvideShareCaseFactory(module, provider);
    }
}
