/*
 * Dagger members injector for the points screen. injectMembers first runs the BaseActivity
 * injector on the instance and then sets the instance's presenter field from the provider. Both
 * collaborators come in through create or the constructor and are checked with assert, which only
 * fires when assertions are enabled. A null instance is rejected with a NullPointerException
 * before anything is injected.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.presenter.UserIntegralPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserIntegralActivity_MembersInjector
    implements MembersInjector<UserIntegralActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<UserIntegralPresenter> presenterProvider;

  public UserIntegralActivity_MembersInjector(
      MembersInjector<BaseActivity> parentInjector,
      Provider<UserIntegralPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserIntegralActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector runs first, so base class fields are filled before this class's own
    // field.
    parentInjector.injectMembers(instance);
    // A presenter is fetched from the provider at each injection; whether it is a fresh object
    // depends on the provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<UserIntegralActivity> create(
      MembersInjector<BaseActivity> parentInjector,
      Provider<UserIntegralPresenter> presenterProvider) {
    return new UserIntegralActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
