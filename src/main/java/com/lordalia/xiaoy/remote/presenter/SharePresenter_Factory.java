package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces LotteryPresenter3, not SharePresenter. Each get() builds a new one.
 */
public final class SharePresenter_Factory implements Factory<LotteryPresenter3> {
    private final Provider<UseCase> interactor;

    @Override
    public LotteryPresenter3 get() {
        return newInstance();
    }

    public SharePresenter_Factory(Provider<UseCase> interactor) {
        // Enforced only with assertions enabled.
        assert interactor != null;
        this.interactor = interactor;
    }

    public LotteryPresenter3 newInstance() {
        return new LotteryPresenter3(interactor.get());
    }

    public static Factory<LotteryPresenter3> create(Provider<UseCase> interactor) {
        return new SharePresenter_Factory(interactor);
    }
}
