/*
 * Supplies FriendAddPresenter instances, each built in get() from the current values of two
 * UseCase providers taken in field order.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindUserInfoPresenter_Factory implements Factory<FriendAddPresenter> {
    private final Provider<UseCase> interactor;
    private final Provider<UseCase> secondInteractor;

    /**
     * Because both providers have the same type, a call with the arguments swapped compiles and
     * runs but gives the presenter its use cases in the opposite roles.
     */
    public FindUserInfoPresenter_Factory(Provider<UseCase> interactor, Provider<UseCase> secondInteractor) {
        assert interactor != null;
        this.interactor = interactor;
        assert secondInteractor != null;
        this.secondInteractor = secondInteractor;
    }

    /**
     * Each call constructs a separate presenter, and no instance is kept.
     */
    public FriendAddPresenter get() {
        return new FriendAddPresenter(this.interactor.get(), this.secondInteractor.get());
    }

    public static Factory<FriendAddPresenter> create(Provider<UseCase> interactor, Provider<UseCase> secondInteractor) {
        return new FindUserInfoPresenter_Factory(interactor, secondInteractor);
    }
}
