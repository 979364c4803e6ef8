/*
 * Supplies AddRemarkInfoPresenter instances for dependency injection by resolving one UseCase
 * provider on each get() call and passing the result to the presenter constructor.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddRemarkInfoPresenter_Factory implements Factory<AddRemarkInfoPresenter> {
    private final Provider<UseCase> interactor;

    public AddRemarkInfoPresenter_Factory(Provider<UseCase> interactor) {
        // This check runs only when Java assertions are enabled; otherwise a null provider is
        // stored and fails at get().
        assert interactor != null;
        this.interactor = interactor;
    }

    public AddRemarkInfoPresenter get() {
        return new AddRemarkInfoPresenter(this.interactor.get());
    }

    public static Factory<AddRemarkInfoPresenter> create(Provider<UseCase> interactor) {
        return new AddRemarkInfoPresenter_Factory(interactor);
    }
}
