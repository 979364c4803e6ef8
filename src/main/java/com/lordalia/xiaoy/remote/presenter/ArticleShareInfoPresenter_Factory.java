/*
 * Produces ArticleSharePresenter instances for the injection graph by pulling one UseCase from its
 * provider on each get() call.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleShareInfoPresenter_Factory implements Factory<ArticleSharePresenter> {
    private final Provider<UseCase> interactor;

    public ArticleShareInfoPresenter_Factory(Provider<UseCase> interactor) {
        assert interactor != null;
        this.interactor = interactor;
    }

    /**
     * A new presenter is built on every call, so any sharing of one instance has to come from
     * outside this factory.
     */
    public ArticleSharePresenter get() {
        return new ArticleSharePresenter(this.interactor.get());
    }

    public static Factory<ArticleSharePresenter> create(Provider<UseCase> interactor) {
        return new ArticleShareInfoPresenter_Factory(interactor);
    }
}
