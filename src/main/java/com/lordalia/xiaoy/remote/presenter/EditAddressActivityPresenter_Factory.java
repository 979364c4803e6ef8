/*
 * Produces AddressPresenter instances; get() takes a UseCase from the stored provider and wraps it
 * in a newly constructed presenter each time.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAddressActivityPresenter_Factory implements Factory<AddressPresenter> {
    private final Provider<UseCase> interactor;

    public EditAddressActivityPresenter_Factory(Provider<UseCase> interactor) {
        assert interactor != null;
        this.interactor = interactor;
    }

    /**
     * Nothing is memoized, so two calls give two distinct presenters, which may still share a use
     * case if the provider returns the same object.
     */
    public AddressPresenter get() {
        return new AddressPresenter(this.interactor.get());
    }

    public static Factory<AddressPresenter> create(Provider<UseCase> interactor) {
        return new EditAddressActivityPresenter_Factory(interactor);
    }
}
