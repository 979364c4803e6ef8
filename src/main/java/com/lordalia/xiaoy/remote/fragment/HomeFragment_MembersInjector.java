/*
 * Members injector for HomeFragment. It runs the BaseFragment injector and then sets statisticSpy
 * from its provider. Unlike GiftBagFragment_MembersInjector, it has no assertions on its
 * constructor arguments and no static create method.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private MembersInjector<BaseFragment> baseInjector;
  private Provider<StatisticSpyImpl> statisticSpyProvider;

  public HomeFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<StatisticSpyImpl> statisticSpyProvider) {
    this.baseInjector = baseInjector;
    this.statisticSpyProvider = statisticSpyProvider;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before statisticSpy.
    this.baseInjector.injectMembers(instance);
    instance.statisticSpy = this.statisticSpyProvider.get();
  }
}
