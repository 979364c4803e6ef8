/*
 * Fills PersonalCenterFragment's injected members through Dagger's MembersInjector interface. Each
 * call first runs the BaseFragment injector and then assigns a presenter taken from the provider.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.presenter.PersonalCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalCenterFragment_MembersInjector implements MembersInjector<PersonalCenterFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<PersonalCenterPresenter> presenterProvider;

  public PersonalCenterFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<PersonalCenterPresenter> presenterProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PersonalCenterFragment instance) {
    // A null fragment is rejected with an exception before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members are injected first, so inherited fields are set before the fragment's own
    // presenter.
    baseInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory that wraps the base injector and the presenter provider in a new injector.
   */
  public static MembersInjector<PersonalCenterFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<PersonalCenterPresenter> presenterProvider) {
    return new PersonalCenterFragment_MembersInjector(baseInjector, presenterProvider);
  }
}
