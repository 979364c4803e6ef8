/*
 * Supplies CommunityPublishPresenter instances, creating one per get() call from the UseCase its
 * provider returns.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityPublishPresenter_Factory implements Factory<CommunityPublishPresenter> {
    private final Provider<UseCase> interactor;

    public CommunityPublishPresenter_Factory(Provider<UseCase> interactor) {
        // This is checked only when the JVM runs with assertions enabled; otherwise a null
        // provider is accepted here and the failure moves to the first get().
        assert interactor != null;
        this.interactor = interactor;
    }

    public CommunityPublishPresenter get() {
        return new CommunityPublishPresenter(this.interactor.get());
    }

    public static Factory<CommunityPublishPresenter> create(Provider<UseCase> interactor) {
        return new CommunityPublishPresenter_Factory(interactor);
    }
}
