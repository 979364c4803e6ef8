package com.lordalia.xiaoy.remote.fragment.herolist;

import android.support.v4.app.Fragment;

import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector. It runs Fragment-level injection first, then sets statisticSpy from its
 * provider. A null instance throws NullPointerException.
 */
public final class ZongzlFragment_MembersInjector implements MembersInjector {
  private MembersInjector<Fragment> superMembersInjector;
  private Provider<StatisticSpyImpl> statisticSpyProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for anything other than HeroListFragment3.
    injectMembers((HeroListFragment3) instance);
  }

  public void injectMembers(HeroListFragment3 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(instance);
    instance.statisticSpy = statisticSpyProvider.get();
  }
}
