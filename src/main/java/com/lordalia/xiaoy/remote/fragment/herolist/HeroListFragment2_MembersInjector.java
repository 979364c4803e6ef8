/*
 * Fills the injected field of a HeroListFragment2 for Dagger. It is built from the Fragment-level
 * injector and a StatisticSpyImpl provider, and each injectMembers call delegates to the former,
 * then stores a fresh provider result.
 */
package com.lordalia.xiaoy.remote.fragment.herolist;

import android.support.v4.app.Fragment;

import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector. It runs Fragment-level injection first, then sets statSpy from its provider. A
 * null instance throws NullPointerException.
 */
public final class HeroListFragment2_MembersInjector implements MembersInjector<HeroListFragment2> {
  private final MembersInjector<Fragment> superMembersInjector;
  private final Provider<StatisticSpyImpl> statisticSpyProvider;

  public HeroListFragment2_MembersInjector(MembersInjector<Fragment> superMembersInjector,
      Provider<StatisticSpyImpl> statisticSpyProvider) {
    // These null checks work only when assertions are enabled at run time.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert statisticSpyProvider != null;
    this.statisticSpyProvider = statisticSpyProvider;
  }

  @Override
  public void injectMembers(HeroListFragment2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass injection runs before this class's own field is set, keeping the parent-to-child
    // order.
    superMembersInjector.injectMembers(instance);
    instance.statSpy = statisticSpyProvider.get();
  }

  public static MembersInjector<HeroListFragment2> create(MembersInjector<Fragment> superMembersInjector,
      Provider<StatisticSpyImpl> statisticSpyProvider) {
    return new HeroListFragment2_MembersInjector(superMembersInjector, statisticSpyProvider);
  }
}
