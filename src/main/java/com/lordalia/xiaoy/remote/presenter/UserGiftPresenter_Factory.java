/*
 * Dagger factory that builds a new GiftsPresenter on each get() from two providers, calling each
 * once per presenter.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserGiftPresenter_Factory implements Factory<GiftsPresenter> {
    private final Provider<UseCase<String>> interactor;
    /**
     * Unlike interactor, this provider holds a raw UseCase with no String type argument, so the
     * two fields have different declared types.
     */
    private final Provider<UseCase> interactor2;

    @Override
    public GiftsPresenter get() {
        return newInstance();
    }

    public UserGiftPresenter_Factory(Provider<UseCase<String>> interactor, Provider<UseCase> interactor2) {
        // These asserts fire only when assertions are enabled.
        assert interactor != null;
        this.interactor = interactor;
        assert interactor2 != null;
        this.interactor2 = interactor2;
    }

    public GiftsPresenter newInstance() {
        return new GiftsPresenter(interactor.get(), interactor2.get());
    }

    public static Factory<GiftsPresenter> create(Provider<UseCase<String>> interactor, Provider<UseCase> interactor2) {
        return new UserGiftPresenter_Factory(interactor, interactor2);
    }
}
