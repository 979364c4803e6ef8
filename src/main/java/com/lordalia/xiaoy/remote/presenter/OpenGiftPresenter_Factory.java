/*
 * Dagger factory that makes a new GiftBagPresenter on each get(), handing it the UseCase<String>
 * supplied by its one provider.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenGiftPresenter_Factory implements Factory<GiftBagPresenter> {
    private final Provider<UseCase<String>> interactor;

    @Override
    public GiftBagPresenter get() {
        return newInstance();
    }

    public OpenGiftPresenter_Factory(Provider<UseCase<String>> interactor) {
        // Assertions must be enabled for this check to fire; without them a null provider fails
        // only when get() calls interactor.get().
        assert interactor != null;
        this.interactor = interactor;
    }

    public GiftBagPresenter newInstance() {
        return new GiftBagPresenter(interactor.get());
    }

    public static Factory<GiftBagPresenter> create(Provider<UseCase<String>> interactor) {
        return new OpenGiftPresenter_Factory(interactor);
    }
}
