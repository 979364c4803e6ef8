/*
 * Sets SelectRoleAndPayActivity's two presenter fields for the dependency graph. injectMembers
 * first runs the BaseActivity injector, then takes one instance from each provider. create builds
 * a new injector, and the constructor's asserts take effect only when assertions are enabled.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.presenter.GameListPresenter;
import com.lordalia.xiaoy.remote.presenter.SelectRoleAndPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRoleAndPayActivity_MembersInjector implements MembersInjector<SelectRoleAndPayActivity> {
  private final MembersInjector<BaseActivity> superInjector;
  private final Provider<GameListPresenter> rolePresenterProvider;
  private final Provider<SelectRoleAndPayPresenter> payPresenterProvider;

  public SelectRoleAndPayActivity_MembersInjector(MembersInjector<BaseActivity> superInjector, Provider<GameListPresenter> rolePresenterProvider, Provider<SelectRoleAndPayPresenter> payPresenterProvider) {  
    // Each assert rejects a null dependency only with assertions enabled; otherwise a null is
    // stored and fails later on get().
    assert superInjector != null;
    this.superInjector = superInjector;
    assert rolePresenterProvider != null;
    this.rolePresenterProvider = rolePresenterProvider;
    assert payPresenterProvider != null;
    this.payPresenterProvider = payPresenterProvider;
  }

  @Override
  public void injectMembers(SelectRoleAndPayActivity instance) {  
    // A null instance fails at once with an explicit message instead of partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseActivity fields are set before the two presenter fields of this class.
    superInjector.injectMembers(instance);
    instance.rolePresenter = rolePresenterProvider.get();
    instance.payPresenter = payPresenterProvider.get();
  }

  public static MembersInjector<SelectRoleAndPayActivity> create(MembersInjector<BaseActivity> superInjector, Provider<GameListPresenter> rolePresenterProvider, Provider<SelectRoleAndPayPresenter> payPresenterProvider) {  
      return new SelectRoleAndPayActivity_MembersInjector(superInjector, rolePresenterProvider, payPresenterProvider);
  }
}
