/*
 * Produces SocialContactPresenter objects from six UseCase providers. The constructor stores each
 * provider after an assert check, and get() resolves all six in field order, passing the results
 * by position to a new presenter on every call. No instance is cached, so sharing one presenter
 * has to be arranged by whoever holds this factory.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImPresenter_Factory implements Factory<SocialContactPresenter> {
    private final Provider<UseCase> interactor;
    private final Provider<UseCase> secondInteractor;
    private final Provider<UseCase> thirdInteractor;
    private final Provider<UseCase> fourthInteractor;
    private final Provider<UseCase> fifthInteractor;
    private final Provider<UseCase> sixthInteractor;

    /**
     * All six parameters have the same type Provider<UseCase>, so argument position is the only
     * link between a provider and the presenter parameter it feeds; swapping the fourth and fifth
     * arguments, for example, still compiles.
     */
    public ImPresenter_Factory(Provider<UseCase> interactor, Provider<UseCase> secondInteractor, Provider<UseCase> thirdInteractor, Provider<UseCase> fourthInteractor, Provider<UseCase> fifthInteractor, Provider<UseCase> sixthInteractor) {
        assert interactor != null;
        this.interactor = interactor;
        assert secondInteractor != null;
        this.secondInteractor = secondInteractor;
        assert thirdInteractor != null;
        this.thirdInteractor = thirdInteractor;
        assert fourthInteractor != null;
        this.fourthInteractor = fourthInteractor;
        assert fifthInteractor != null;
        this.fifthInteractor = fifthInteractor;
        assert sixthInteractor != null;
        this.sixthInteractor = sixthInteractor;
    }

    public SocialContactPresenter get() {
        return new SocialContactPresenter(this.interactor.get(), this.secondInteractor.get(), this.thirdInteractor.get(), this.fourthInteractor.get(), this.fifthInteractor.get(), this.sixthInteractor.get());
    }

    public static Factory<SocialContactPresenter> create(Provider<UseCase> interactor, Provider<UseCase> secondInteractor, Provider<UseCase> thirdInteractor, Provider<UseCase> fourthInteractor, Provider<UseCase> fifthInteractor, Provider<UseCase> sixthInteractor) {
        return new ImPresenter_Factory(interactor, secondInteractor, thirdInteractor, fourthInteractor, fifthInteractor, sixthInteractor);
    }
}
