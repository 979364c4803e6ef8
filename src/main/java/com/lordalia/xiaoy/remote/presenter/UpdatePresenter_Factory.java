/*
 * Dagger factory that returns a new UpdatePresenter on each get(), passing it the UseCase<String>
 * its provider supplies at that call.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePresenter_Factory implements Factory<UpdatePresenter> {
    private final Provider<UseCase<String>> interactor;

    @Override
    public UpdatePresenter get() {
        return newInstance();
    }

    public UpdatePresenter_Factory(Provider<UseCase<String>> interactor) {
        // Enforced only with assertions enabled; otherwise a null provider surfaces as a
        // NullPointerException on get().
        assert interactor != null;
        this.interactor = interactor;
    }

    public UpdatePresenter newInstance() {
        return new UpdatePresenter(interactor.get());
    }

    public static Factory<UpdatePresenter> create(Provider<UseCase<String>> interactor) {
        return new UpdatePresenter_Factory(interactor);
    }
}
