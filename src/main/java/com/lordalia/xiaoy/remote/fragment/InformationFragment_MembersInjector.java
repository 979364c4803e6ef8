/*
 * Injects an InformationFragment. The base injector first fills the members BaseFragment declares,
 * then presenter gets a value from its provider, requested anew on each injection.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.presenter.InformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InformationFragment_MembersInjector implements MembersInjector<InformationFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<InformationPresenter> presenterProvider;

  public InformationFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<InformationPresenter> presenterProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InformationFragment instance) {  
    // A null target is refused with a NullPointerException before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<InformationFragment> create(MembersInjector<BaseFragment> baseInjector, Provider<InformationPresenter> presenterProvider) {  
      return new InformationFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
