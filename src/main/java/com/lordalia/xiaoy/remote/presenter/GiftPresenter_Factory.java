/*
 * Supplies GiftListPresenter instances; each get() resolves a UseCase<String> provider and a raw
 * UseCase provider, in that order, and builds a fresh presenter from the pair.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftPresenter_Factory implements Factory<GiftListPresenter> {
    private final Provider<UseCase<String>> stringInteractor;
    private final Provider<UseCase> interactor;

    /**
     * The typed provider must come first, and its generic type keeps it from being interchanged
     * with the raw one at compile time.
     */
    public GiftPresenter_Factory(Provider<UseCase<String>> stringInteractor, Provider<UseCase> interactor) {
        assert stringInteractor != null;
        this.stringInteractor = stringInteractor;
        assert interactor != null;
        this.interactor = interactor;
    }

    public GiftListPresenter get() {
        return new GiftListPresenter(this.stringInteractor.get(), this.interactor.get());
    }

    public static Factory<GiftListPresenter> create(Provider<UseCase<String>> stringInteractor, Provider<UseCase> interactor) {
        return new GiftPresenter_Factory(stringInteractor, interactor);
    }
}
