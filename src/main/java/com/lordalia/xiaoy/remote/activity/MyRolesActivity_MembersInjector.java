/*
 * Injects the two presenters MyRolesActivity uses: after the BaseActivity injector runs,
 * rolesPresenterProvider fills rolesPresenter with a GameListPresenter and bindPresenterProvider
 * fills bindPresenter with a MyRolesPresenter. Instances are made through create or the
 * constructor and then serve each injectMembers call.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.presenter.GameListPresenter;
import com.lordalia.xiaoy.remote.presenter.MyRolesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRolesActivity_MembersInjector implements MembersInjector<MyRolesActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<GameListPresenter> rolesPresenterProvider;
  private final Provider<MyRolesPresenter> bindPresenterProvider;

  public MyRolesActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<GameListPresenter> rolesPresenterProvider,
      Provider<MyRolesPresenter> bindPresenterProvider) {
    // The assert checks only run with assertions enabled; otherwise a null provider surfaces later
    // on get().
    assert baseInjector != null;
    this.baseInjector = baseInjector;
      assert rolesPresenterProvider != null;
      this.rolesPresenterProvider = rolesPresenterProvider;
      assert bindPresenterProvider != null;
    this.bindPresenterProvider = bindPresenterProvider;
  }

  @Override
  public void injectMembers(MyRolesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.rolesPresenter = rolesPresenterProvider.get();
    instance.bindPresenter = bindPresenterProvider.get();
  }

  /**
   * The parameter named rolesLoadPresenterProvider is passed in the constructor's
   * rolesPresenterProvider slot.
   */
  public static MembersInjector<MyRolesActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<GameListPresenter> rolesLoadPresenterProvider,
      Provider<MyRolesPresenter> bindPresenterProvider) {
    return new MyRolesActivity_MembersInjector(baseInjector, rolesLoadPresenterProvider, bindPresenterProvider);
  }
}
