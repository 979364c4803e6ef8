/*
 * Dagger factory that builds a fresh PlacardDetailPresenter for every get(), giving it the UseCase
 * its single provider returns at that call.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacardDetailPresenter_Factory implements Factory<PlacardDetailPresenter> {
    private final Provider<UseCase> interactor;

    @Override
    public PlacardDetailPresenter get() {
        return newInstance();
    }

    public PlacardDetailPresenter_Factory(Provider<UseCase> interactor) {
        assert interactor != null;
        this.interactor = interactor;
    }

    public PlacardDetailPresenter newInstance() {
        // Two get() calls mean two provider calls and two separate presenters; whether they share
        // one UseCase depends on the provider's binding.
        return new PlacardDetailPresenter(interactor.get());
    }

    public static Factory<PlacardDetailPresenter> create(Provider<UseCase> interactor) {
        return new PlacardDetailPresenter_Factory(interactor);
    }
}
