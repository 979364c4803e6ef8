/*
 * Supplies a UseCase from provideGetConversationToken, which takes an IMTokenCase pulled from the
 * provider on every provide() call. The factory stores only the module and the provider, so
 * repeated calls produce whatever those two return each time.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.IMTokenCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideGetConversationToken, fed with a IMTokenCase.
 */
public final class DataModule_GetIMTokenFactory implements Factory {
    private final InteractorModule module;
    private final Provider<IMTokenCase> provider;

    /**
     * The raw Factory's get() returns an Object, so callers receive the UseCase untyped.
     */
    @Override
    public Object get() {
        return provide();
    }

    public DataModule_GetIMTokenFactory(InteractorModule module, Provider<IMTokenCase> provider) {
        // These asserts apply only with assertions enabled. Otherwise a null slips through to
        // provide().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideGetConversationToken(this.provider.get());
        // A null from the module is rejected here with a NullPointerException.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<IMTokenCase> provider) {
        return new DataModule_GetIMTokenFactory(module, provider);
    }
}
