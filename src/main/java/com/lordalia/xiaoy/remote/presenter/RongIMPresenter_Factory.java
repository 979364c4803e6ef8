/*
 * Dagger factory returning a new ChatRoomPresenter for each get(), built with the UseCase obtained
 * from its single provider at that call.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RongIMPresenter_Factory implements Factory<ChatRoomPresenter> {
    private final Provider<UseCase> interactor;

    @Override
    public ChatRoomPresenter get() {
        return newInstance();
    }

    public RongIMPresenter_Factory(Provider<UseCase> interactor) {
        // Active only with assertions enabled; otherwise a null provider fails at get() with
        // NullPointerException.
        assert interactor != null;
        this.interactor = interactor;
    }

    public ChatRoomPresenter newInstance() {
        return new ChatRoomPresenter(interactor.get());
    }

    public static Factory<ChatRoomPresenter> create(Provider<UseCase> interactor) {
        return new RongIMPresenter_Factory(interactor);
    }
}
