/*
 * Dagger injector for AllGameFragment: fills BaseFragment's members through the base injector,
 * then sets the presenter from its provider.
 */
package com.lordalia.xiaoy.remote.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.lordalia.xiaoy.remote.presenter.AllGamePresenter;

public final class AllGameFragment_MembersInjector implements MembersInjector<AllGameFragment> {
  private final MembersInjector<BaseFragment> baseMembersInjector;
  private final Provider<AllGamePresenter> presenterProvider;

  public AllGameFragment_MembersInjector(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<AllGamePresenter> presenterProvider) {
    assert baseMembersInjector != null;
    this.baseMembersInjector = baseMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Base members go first so the subclass sees a fully injected base. Each call asks the provider
   * again, so whether the presenter is shared depends on its binding.
   */
  @Override
  public void injectMembers(AllGameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseMembersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory; both arguments must be non-null, which the constructor checks only when
   * assertions are enabled.
   */
  public static MembersInjector<AllGameFragment> create(
      MembersInjector<BaseFragment> baseMembersInjector,
      Provider<AllGamePresenter> presenterProvider) {
    return new AllGameFragment_MembersInjector(baseMembersInjector, presenterProvider);
  }
}
