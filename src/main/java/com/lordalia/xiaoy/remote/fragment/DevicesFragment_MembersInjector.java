/*
 * Injects a DevicesFragment: BaseFragment members through baseInjector first, then
 * devicesPresenter from its Provider; create is a static factory for the same injector.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.presenter.ChatRoomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesFragment_MembersInjector implements MembersInjector<DevicesFragment> {
    private final MembersInjector<BaseFragment> baseInjector;

    private final Provider<ChatRoomPresenter> devicesPresenterProvider;

    public DevicesFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
                                           Provider<ChatRoomPresenter> devicesPresenterProvider) {
        // These null checks run only when assertions are enabled.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert devicesPresenterProvider != null;
        this.devicesPresenterProvider = devicesPresenterProvider;
    }

    @Override
    public void injectMembers(DevicesFragment instance) {
        // A null target fails at once with a NullPointerException before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // DevicesFragment.onCreate calls setView on this presenter right after injecting, so it
        // must be filled here by then.
        instance.devicesPresenter = devicesPresenterProvider.get();
    }

    public static MembersInjector<DevicesFragment> create(MembersInjector<BaseFragment> baseInjector,
                                                          Provider<ChatRoomPresenter> devicesPresenterProvider) {
        return new DevicesFragment_MembersInjector(baseInjector, devicesPresenterProvider);
    }
}
