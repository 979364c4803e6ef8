/*
 * Yields LotteryExchangePresenter objects for injection, each built from the value the stored
 * UseCase provider returns when get() runs.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelExchangePresenter_Factory implements Factory<LotteryExchangePresenter> {
    private final Provider<UseCase> interactor;

    public ChannelExchangePresenter_Factory(Provider<UseCase> interactor) {
        assert interactor != null;
        this.interactor = interactor;
    }

    /**
     * The provider is consulted on every call rather than once at construction, so the presenter
     * receives whatever it returns at that moment.
     */
    public LotteryExchangePresenter get() {
        return new LotteryExchangePresenter(this.interactor.get());
    }

    public static Factory<LotteryExchangePresenter> create(Provider<UseCase> interactor) {
        return new ChannelExchangePresenter_Factory(interactor);
    }
}
