/*
 * Sets SettingActivity's settingPresenter from its provider after the BaseActivity injector has
 * run on the same instance. create returns a new injector, and the constructor's asserts check for
 * null inputs only when assertions are enabled.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.presenter.UpdatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final MembersInjector<BaseActivity> superInjector;
  private final Provider<UpdatePresenter> settingPresenterProvider;

  public SettingActivity_MembersInjector(MembersInjector<BaseActivity> superInjector, Provider<UpdatePresenter> settingPresenterProvider) {  
    assert superInjector != null;
    this.superInjector = superInjector;
    assert settingPresenterProvider != null;
    this.settingPresenterProvider = settingPresenterProvider;
  }

  @Override
  public void injectMembers(SettingActivity instance) {  
    // A null instance fails with an explicit message before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, then settingPresenter, so both are ready before onCreate
    // calls initViews.
    superInjector.injectMembers(instance);
    instance.settingPresenter = settingPresenterProvider.get();
  }

  public static MembersInjector<SettingActivity> create(MembersInjector<BaseActivity> superInjector, Provider<UpdatePresenter> settingPresenterProvider) {  
      return new SettingActivity_MembersInjector(superInjector, settingPresenterProvider);
  }
}
