/*
 * Exposes provideGetPhoneUserFriendListInfo as a Dagger Factory of UseCase. On every provide()
 * call a PhoneUserFriendListCase is fetched from the provider, passed to the module, and the
 * result is checked for null before being returned. The class holds no cached instance, so any
 * scoping lies with the provider or the module.
 */
package com.lordalia.xiaoy.remote.core.modules;

import com.lordalia.xiaoy.remote.domain.interactor.PhoneUserFriendListCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies the use case from provideGetPhoneUserFriendListInfo, fed with a PhoneUserFriendListCase.
 */
public final class DataModule_GetPhoneUserFriendListInfoFactory implements Factory {
    private final InteractorModule module;
    private final Provider<PhoneUserFriendListCase> provider;

    @Override
    public Object get() {
        return provide();
    }

    public DataModule_GetPhoneUserFriendListInfoFactory(InteractorModule module, Provider<PhoneUserFriendListCase> provider) {
        // Both checks are skipped unless assertions are enabled, in which case a null argument
        // shows up later as a NullPointerException in provide().
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    public UseCase provide() {
        UseCase useCase = this.module.provideGetPhoneUserFriendListInfo(this.provider.get());
        // A null from the module aborts the lookup with a NullPointerException.
        if (useCase == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return useCase;
    }

    public static Factory<UseCase> create(InteractorModule module, Provider<PhoneUserFriendListCase> provider) {
        return new DataModule_GetPhoneUserFriendListInfoFactory(module, provider);
    }
}
