/*
 * Lets Dagger obtain the UseCase built by provideGetPhoneUserFriendInfo. Each provide() takes a
 * PhoneUserFriendInfoCase from the provider and passes it to the module, and the class keeps only
 * its two final references. Whether injection sites share an instance is therefore decided by the
 * provider and the module, not here.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.PhoneUserFriendInfoCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideGetPhoneUserFriendInfo, fed with a PhoneUserFriendInfoCase.
 */
public final class DataModule_GetPhoneUserFriendInfoFactory implements Factory {
    private final InteractorModule module;
    private final Provider<PhoneUserFriendInfoCase> provider;

    /**
     * get() satisfies the raw Factory interface and returns the same value as provide(), typed as
     * Object.
     */
    @Override
    public Object get() {
        return provide();
    }

    public DataModule_GetPhoneUserFriendInfoFactory(InteractorModule module, Provider<PhoneUserFriendInfoCase> provider) {
        // Asserted only when assertions are enabled. Otherwise a null is stored and fails at
        // provide().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideGetPhoneUserFriendInfo(this.provider.get());
        // Turns a null from the module into a NullPointerException.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<PhoneUserFriendInfoCase> provider) {
        return new DataModule_GetPhoneUserFriendInfoFactory(module, provider);
    }
}
