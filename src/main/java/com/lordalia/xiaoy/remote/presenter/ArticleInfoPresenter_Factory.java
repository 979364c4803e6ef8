/*
 * Creates ArticleInfoPresenter objects on demand; get() resolves the single UseCase provider and
 * builds a fresh presenter, and create() is a static shortcut for the constructor.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleInfoPresenter_Factory implements Factory<ArticleInfoPresenter> {
    private final Provider<UseCase> interactor;

    public ArticleInfoPresenter_Factory(Provider<UseCase> interactor) {
        // This is enforced only with assertions enabled; with them off, a null provider shows up
        // as a NullPointerException in get().
        assert interactor != null;
        this.interactor = interactor;
    }

    public ArticleInfoPresenter get() {
        return new ArticleInfoPresenter(this.interactor.get());
    }

    public static Factory<ArticleInfoPresenter> create(Provider<UseCase> interactor) {
        return new ArticleInfoPresenter_Factory(interactor);
    }
}
