/*
 * get forwards to provide, which pulls an AddRemarkLikes from the provider and hands it to
 * InteractorModule.provideAddRemarkLikesInfoCase; the UseCase that comes back is checked for null
 * and returned. The class implements the raw Factory, so its get is typed Object.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.AddRemarkLikes;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideAddRemarkLikesInfoCase, fed with a AddRemarkLikes.
 */
public final class DataModule_AddRemarkLikesInfoCaseFactory implements Factory {
    private final InteractorModule module;
    private final Provider<AddRemarkLikes> provider;

    /**
     * Every call runs provide afresh, so each get asks both the provider and the module again.
     */
    @Override
    public Object get() {
        return provide();
    }

    public DataModule_AddRemarkLikesInfoCaseFactory(InteractorModule module, Provider<AddRemarkLikes> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        // The provider runs before the module on each call; a null UseCase throws below instead of
        // being handed out.
        UseCase useCase = this.module.provideAddRemarkLikesInfoCase(this.provider.get());
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<AddRemarkLikes> provider) {
        return new DataModule_AddRemarkLikesInfoCaseFactory(module, provider);
    }
}
