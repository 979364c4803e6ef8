/*
 * Sets EditAddressActivity's presenter from its provider after the BaseActivity injector has
 * filled the inherited fields, and asks the provider again on every injectMembers call.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.presenter.AddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressActivity_MembersInjector implements MembersInjector<EditAddressActivity> {
    private final MembersInjector<BaseActivity> parentInjector;
    private final Provider<AddressPresenter> editAddressPresenterProvider;

    public EditAddressActivity_MembersInjector(MembersInjector<BaseActivity> parentInjector, Provider<AddressPresenter> editAddressPresenterProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert editAddressPresenterProvider != null;
        this.editAddressPresenterProvider = editAddressPresenterProvider;
    }

    /**
     * Throws on a null target before any provider is asked; the parent injection runs before the
     * presenter is set.
     */
    public void injectMembers(EditAddressActivity instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.parentInjector.injectMembers(instance);
            instance.editAddressPresenter = this.editAddressPresenterProvider.get();
        }
    }

    public static MembersInjector<EditAddressActivity> create(MembersInjector<BaseActivity> parentInjector, Provider<AddressPresenter> editAddressPresenterProvider) {
        return new EditAddressActivity_MembersInjector(parentInjector, editAddressPresenterProvider);
    }
}
