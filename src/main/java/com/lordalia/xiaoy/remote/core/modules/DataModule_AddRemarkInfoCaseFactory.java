/*
 * Adapts InteractorModule.provideAddRemarkInfoCase to the raw Factory type: get delegates to
 * provide, which pulls an AddRemarkCase from its provider, passes it to the module and returns the
 * resulting UseCase. Nothing is cached between calls.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.AddRemarkCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideAddRemarkInfoCase, fed with a AddRemarkCase.
 */
public final class DataModule_AddRemarkInfoCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<AddRemarkCase> provider;

    /**
     * get returns Object because the class implements the raw Factory; a caller that needs the
     * UseCase type can call provide directly.
     */
    @Override
    public Object get() {
        return provide();
    }

    public DataModule_AddRemarkInfoCaseFactory(InteractorModule module, Provider<AddRemarkCase> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideAddRemarkInfoCase(this.provider.get());
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    /**
     * The instance is returned typed as Factory<UseCase>, an unchecked conversion from the raw
     * type.
     */
    public static Factory<UseCase> create(InteractorModule module, Provider<AddRemarkCase> provider) {
        return new DataModule_AddRemarkInfoCaseFactory(module, provider);
    }
}
