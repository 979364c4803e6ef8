/*
 * Supplies GiftExchangePresenter instances built around a UseCase parameterized with String,
 * fetched from its provider on every get().
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeGiftPresenter_Factory implements Factory<GiftExchangePresenter> {
    /**
     * Unlike the raw UseCase providers in the other factories here, this one is typed
     * UseCase<String>, so only a provider of that parameterized type can be passed to the
     * constructor or create().
     */
    private final Provider<UseCase<String>> stringInteractor;

    public ExchangeGiftPresenter_Factory(Provider<UseCase<String>> stringInteractor) {
        assert stringInteractor != null;
        this.stringInteractor = stringInteractor;
    }

    public GiftExchangePresenter get() {
        return new GiftExchangePresenter(this.stringInteractor.get());
    }

    public static Factory<GiftExchangePresenter> create(Provider<UseCase<String>> stringInteractor) {
        return new ExchangeGiftPresenter_Factory(stringInteractor);
    }
}
