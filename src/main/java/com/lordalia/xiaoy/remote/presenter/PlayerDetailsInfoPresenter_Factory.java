/*
 * Dagger factory whose product is PlayerDetailsPresenter; each get() queries the one UseCase
 * provider and wraps the result in a new presenter.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerDetailsInfoPresenter_Factory implements Factory<PlayerDetailsPresenter> {
    private final Provider<UseCase> interactor;

    @Override
    public PlayerDetailsPresenter get() {
        return newInstance();
    }

    public PlayerDetailsInfoPresenter_Factory(Provider<UseCase> interactor) {
        // This null check runs only when assertions are enabled, so otherwise a null provider can
        // reach get() and throw NullPointerException.
        assert interactor != null;
        this.interactor = interactor;
    }

    public PlayerDetailsPresenter newInstance() {
        return new PlayerDetailsPresenter(interactor.get());
    }

    public static Factory<PlayerDetailsPresenter> create(Provider<UseCase> interactor) {
        return new PlayerDetailsInfoPresenter_Factory(interactor);
    }
}
