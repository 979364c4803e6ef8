/*
 * Wraps provideGetRecommendBuddy in a Dagger Factory. provide() takes a FindPhoneUserCase from the
 * provider, lets the module build the UseCase, and returns it after a null check. Nothing is
 * stored between calls, so every get() repeats both steps.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.FindPhoneUserCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideGetRecommendBuddy, fed with a FindPhoneUserCase.
 */
public final class DataModule_GetRecommendBuddyFactory implements Factory {
    private final InteractorModule module;
    private final Provider<FindPhoneUserCase> provider;

    @Override
    public Object get() {
        return provide();
    }

    public DataModule_GetRecommendBuddyFactory(InteractorModule module, Provider<FindPhoneUserCase> provider) {
        // These asserts only run with assertions enabled. Otherwise a null argument breaks the
        // first provide().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideGetRecommendBuddy(this.provider.get());
        // A null from the module ends here as a NullPointerException rather than being injected.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<FindPhoneUserCase> provider) {
        return new DataModule_GetRecommendBuddyFactory(module, provider);
    }
}
