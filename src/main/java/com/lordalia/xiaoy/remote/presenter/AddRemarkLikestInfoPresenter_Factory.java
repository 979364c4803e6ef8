/*
 * Supplies NewsDetailPresenter instances for injection; each get() asks the stored UseCase
 * provider for a value and builds a new presenter with it.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemarkLikestInfoPresenter_Factory implements Factory<NewsDetailPresenter> {
    private final Provider<UseCase> interactor;

    public AddRemarkLikestInfoPresenter_Factory(Provider<UseCase> interactor) {
        assert interactor != null;
        this.interactor = interactor;
    }

    /**
     * Nothing is cached here, so every call yields a separate presenter object.
     */
    public NewsDetailPresenter get() {
        return new NewsDetailPresenter(this.interactor.get());
    }

    public static Factory<NewsDetailPresenter> create(Provider<UseCase> interactor) {
        return new AddRemarkLikestInfoPresenter_Factory(interactor);
    }
}
