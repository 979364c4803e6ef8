/*
 * Sets LoginActivity's injected presenter: injectMembers rejects a null instance, runs the base
 * Activity injector, then stores presenterProvider.get() in loginPresenter.
 */
package com.lordalia.xiaoy.remote.activity;

import android.app.Activity;

import com.lordalia.xiaoy.remote.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final MembersInjector<Activity> baseInjector;
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(
      MembersInjector<Activity> baseInjector, Provider<LoginPresenter> presenterProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument shows up on the
    // first injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // The field must stay non-private, since this class assigns it directly from the same package.
    instance.loginPresenter = presenterProvider.get();
  }

  public static MembersInjector<LoginActivity> create(
      MembersInjector<Activity> baseInjector, Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(baseInjector, presenterProvider);
  }
}
