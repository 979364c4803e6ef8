/*
 * Builds CommunityListPresenter objects from four UseCase providers held in fields. Each get()
 * resolves the providers in field order and passes the four results by position to the presenter
 * constructor, so every call produces a new presenter.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityListFragmentPresenter_Factory implements Factory<CommunityListPresenter> {
    private final Provider<UseCase> interactor;
    private final Provider<UseCase> secondInteractor;
    private final Provider<UseCase> thirdInteractor;
    private final Provider<UseCase> fourthInteractor;

    /**
     * All four parameters have the identical type Provider<UseCase>, so the compiler cannot catch
     * a reordering; position in this list alone decides which use case reaches which presenter
     * parameter.
     */
    public CommunityListFragmentPresenter_Factory(Provider<UseCase> interactor, Provider<UseCase> secondInteractor, Provider<UseCase> thirdInteractor, Provider<UseCase> fourthInteractor) {
        assert interactor != null;
        this.interactor = interactor;
        assert secondInteractor != null;
        this.secondInteractor = secondInteractor;
        assert thirdInteractor != null;
        this.thirdInteractor = thirdInteractor;
        assert fourthInteractor != null;
        this.fourthInteractor = fourthInteractor;
    }

    public CommunityListPresenter get() {
        return new CommunityListPresenter(this.interactor.get(), this.secondInteractor.get(), this.thirdInteractor.get(), this.fourthInteractor.get());
    }

    public static Factory<CommunityListPresenter> create(Provider<UseCase> interactor, Provider<UseCase> secondInteractor, Provider<UseCase> thirdInteractor, Provider<UseCase> fourthInteractor) {
        return new CommunityListFragmentPresenter_Factory(interactor, secondInteractor, thirdInteractor, fourthInteractor);
    }
}
