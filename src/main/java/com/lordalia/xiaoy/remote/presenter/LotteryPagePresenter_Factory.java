/*
 * Dagger factory whose get() returns a new LotteryRecordPresenter, not a LotteryPagePresenter,
 * built from one UseCase provider that is queried once per call.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotteryPagePresenter_Factory implements Factory<LotteryRecordPresenter> {
    private final Provider<UseCase> interactor;

    @Override
    public LotteryRecordPresenter get() {
        return newInstance();
    }

    public LotteryPagePresenter_Factory(Provider<UseCase> interactor) {
        // With assertions disabled a null provider passes here, and the failure moves to the first
        // get() as a NullPointerException.
        assert interactor != null;
        this.interactor = interactor;
    }

    public LotteryRecordPresenter newInstance() {
        return new LotteryRecordPresenter(interactor.get());
    }

    public static Factory<LotteryRecordPresenter> create(Provider<UseCase> interactor) {
        return new LotteryPagePresenter_Factory(interactor);
    }
}
