/*
 * Fills the two @Inject fields of PlayerDetailsActivity. injectMembers first runs the BaseActivity
 * injector, then assigns a Provider.get() result to statisticSpy and presenter. create is the
 * static factory that builds it from the parent injector and the two providers.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.presenter.PlayerDetailsPresenter;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerDetailsActivity_MembersInjector implements MembersInjector<PlayerDetailsActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<StatisticSpyImpl> statisticSpyProvider;
  private final Provider<PlayerDetailsPresenter> presenterProvider;

  public PlayerDetailsActivity_MembersInjector(MembersInjector<BaseActivity> parentInjector, Provider<StatisticSpyImpl> statisticSpyProvider, Provider<PlayerDetailsPresenter> presenterProvider) {  
    // These assert checks run only when the JVM has assertions enabled; otherwise a null argument
    // is stored and fails later, when it is used.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert statisticSpyProvider != null;
    this.statisticSpyProvider = statisticSpyProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PlayerDetailsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own.
    parentInjector.injectMembers(instance);
    // get() is called on each injection, so whether two activities share one instance depends on
    // the provider's scope.
    instance.statisticSpy = statisticSpyProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PlayerDetailsActivity> create(MembersInjector<BaseActivity> parentInjector, Provider<StatisticSpyImpl> statisticSpyProvider, Provider<PlayerDetailsPresenter> presenterProvider) {  
      return new PlayerDetailsActivity_MembersInjector(parentInjector, statisticSpyProvider, presenterProvider);
  }
}
