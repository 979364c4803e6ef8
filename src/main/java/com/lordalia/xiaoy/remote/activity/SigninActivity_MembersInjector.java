/*
 * Fills the injectable fields of a SigninActivity. injectMembers first runs the BaseActivity
 * injector for inherited fields, then sets presenter to whatever its provider returns. create is a
 * factory for the same object.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.presenter.SigninPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SigninActivity_MembersInjector implements MembersInjector<SigninActivity> {
  private final MembersInjector<BaseActivity> superInjector;
  private final Provider<SigninPresenter> presenterProvider;

  public SigninActivity_MembersInjector(
      MembersInjector<BaseActivity> superInjector, Provider<SigninPresenter> presenterProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SigninActivity instance) {
    // A null target fails at once with NullPointerException instead of being injected partway.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SigninActivity> create(
      MembersInjector<BaseActivity> superInjector, Provider<SigninPresenter> presenterProvider) {
    return new SigninActivity_MembersInjector(superInjector, presenterProvider);
  }
}
