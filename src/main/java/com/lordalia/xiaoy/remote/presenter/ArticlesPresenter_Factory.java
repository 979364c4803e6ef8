/*
 * Supplies InformationPresenter instances; the UseCase provider given to the constructor is kept
 * and queried once per get(), and its result goes straight into a newly built presenter.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticlesPresenter_Factory implements Factory<InformationPresenter> {
    private final Provider<UseCase> interactor;

    public ArticlesPresenter_Factory(Provider<UseCase> interactor) {
        assert interactor != null;
        this.interactor = interactor;
    }

    public InformationPresenter get() {
        return new InformationPresenter(this.interactor.get());
    }

    /**
     * Static entry point that only wraps the constructor and expects the same non-null provider.
     */
    public static Factory<InformationPresenter> create(Provider<UseCase> interactor) {
        return new ArticlesPresenter_Factory(interactor);
    }
}
