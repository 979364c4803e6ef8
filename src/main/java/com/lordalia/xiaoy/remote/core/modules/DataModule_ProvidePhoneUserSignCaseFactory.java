/*
 * Dagger factory that yields the UseCase from the module's providePhoneUserSign, built from a
 * GetFlagState. Unlike its siblings, create returns the concrete factory type and the constructor
 * checks nothing.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.GetFlagState;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvidePhoneUserSignCaseFactory implements Factory {
    private InteractorModule module;
    private Provider<GetFlagState> provider;

    /**
     * No null checks here: a null module or provider is stored and only fails when provide first
     * runs.
     */
    public DataModule_ProvidePhoneUserSignCaseFactory(InteractorModule module, Provider<GetFlagState> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DataModule_ProvidePhoneUserSignCaseFactory create(InteractorModule module, Provider<GetFlagState> provider) {
        return new DataModule_ProvidePhoneUserSignCaseFactory(module, provider);
    }

    @Override
    public Object get() {
        return provide();
    }

    public UseCase provide() {
        UseCase useCase = this.module.providePhoneUserSign(this.provider.get());
        // A null from the module throws NullPointerException instead of being injected.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }
}
