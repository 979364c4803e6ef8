/*
 * Dagger factory that passes a GetRemarkList from the provider to the module's
 * provideRemarkListInfoCase and returns the UseCase. Each get repeats the whole path.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetRemarkList;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_RemarkListInfoCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<GetRemarkList> provider;

    @Override
    public Object get() {
        return provide();
    }

    /**
     * The asserts check for null only with assertions enabled; otherwise the null is stored and
     * fails later in provide.
     */
    public DataModule_RemarkListInfoCaseFactory(InteractorModule module, Provider<GetRemarkList> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideRemarkListInfoCase(this.provider.get());
        // A null from the module becomes a NullPointerException instead of an injected null.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<GetRemarkList> provider) {
        return new DataModule_RemarkListInfoCaseFactory(module, provider);
    }
}
