/*
 * Builds GiftDetailPresenter objects from two providers, one typed UseCase<String> and one raw
 * UseCase; get() resolves both in that order and constructs a new presenter.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftDetailPresenter_Factory implements Factory<GiftDetailPresenter> {
    private final Provider<UseCase<String>> stringInteractor;
    private final Provider<UseCase> interactor;

    /**
     * The two providers have different generic types, and generics are invariant, so swapping the
     * arguments is a compile error rather than a silent miswiring.
     */
    public GiftDetailPresenter_Factory(Provider<UseCase<String>> stringInteractor, Provider<UseCase> interactor) {
        assert stringInteractor != null;
        this.stringInteractor = stringInteractor;
        assert interactor != null;
        this.interactor = interactor;
    }

    public GiftDetailPresenter get() {
        return new GiftDetailPresenter(this.stringInteractor.get(), this.interactor.get());
    }

    public static Factory<GiftDetailPresenter> create(Provider<UseCase<String>> stringInteractor, Provider<UseCase> interactor) {
        return new GiftDetailPresenter_Factory(stringInteractor, interactor);
    }
}
