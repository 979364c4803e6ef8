/*
 * Builds a new GiftPresenter on each get() from a UseCase<String> provider. This factory has no
 * null check and no static create, so it is made with its constructor.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RobGiftPresenter_Factory implements Factory<GiftPresenter> {
    private Provider<UseCase<String>> interactor;

    public RobGiftPresenter_Factory(Provider<UseCase<String>> interactor) {
        this.interactor = interactor;
    }

    @Override
    public GiftPresenter get() {
        return newInstance();
    }

    public GiftPresenter newInstance() {
        return new GiftPresenter(interactor.get());
    }
}
