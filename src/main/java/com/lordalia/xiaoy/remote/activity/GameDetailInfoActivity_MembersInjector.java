/*
 * Dagger members injector for GameDetailInfoActivity. It first runs the BaseActivity injector on
 * the instance, then sets the public presenter field from the provider. create is a static factory
 * that builds the injector from those two dependencies. provider.get() is called on every
 * injection, so whether activities share one presenter depends on the binding's scope.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.presenter.GameDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameDetailInfoActivity_MembersInjector implements MembersInjector<GameDetailInfoActivity> {
    private final MembersInjector<BaseActivity> parentInjector;
    private final Provider<GameDetailPresenter> presenterProvider;

    public GameDetailInfoActivity_MembersInjector(MembersInjector<BaseActivity> parentInjector,
                                                  Provider<GameDetailPresenter> presenterProvider) {
        // Asserts are checked only when assertions are enabled; otherwise a null argument is
        // stored as is.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(GameDetailInfoActivity instance) {
        // This check runs whether or not assertions are enabled.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The parent injector runs first, so BaseActivity's fields are set before this class's own
        // field.
        parentInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<GameDetailInfoActivity> create(
            MembersInjector<BaseActivity> parentInjector, Provider<GameDetailPresenter> presenterProvider) {
        return new GameDetailInfoActivity_MembersInjector(parentInjector, presenterProvider);
    }
}
