/*
 * Fills the two @Inject fields of HeroListActivity: injectMembers rejects a null instance, runs
 * the BaseActivity injector first, then assigns a presenter and a statistics object taken from
 * their providers. Whether get() returns a shared or a new instance depends on the provider passed
 * in.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.presenter.HeroListPresenter;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeroListActivity_MembersInjector implements MembersInjector<HeroListActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<HeroListPresenter> presenterProvider;
  private final Provider<StatisticSpyImpl> statisticSpyProvider;

  public HeroListActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector,
      Provider<HeroListPresenter> presenterProvider,
      Provider<StatisticSpyImpl> statisticSpyProvider) {
    // These asserts only check anything when assertions are enabled; otherwise a null provider
    // shows up later as a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert statisticSpyProvider != null;
    this.statisticSpyProvider = statisticSpyProvider;
  }

  @Override
  public void injectMembers(HeroListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.statisticSpy = statisticSpyProvider.get();
  }

  public static MembersInjector<HeroListActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<HeroListPresenter> presenterProvider,
      Provider<StatisticSpyImpl> statisticSpyProvider) {
    return new HeroListActivity_MembersInjector(baseInjector, presenterProvider, statisticSpyProvider);
  }
}
