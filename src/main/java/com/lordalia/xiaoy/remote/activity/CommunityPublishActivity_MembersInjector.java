/*
 * Fills a CommunityPublishActivity's injected fields for Dagger. injectMembers first runs the
 * parent injector for TakePhotoBaseActivity's members, then assigns presenter from its provider,
 * so inherited fields are ready before the subclass's. A null activity throws
 * NullPointerException. create is a static factory taking the same two dependencies as the
 * constructor, whose asserts check them only when assertions are enabled.
 */
package com.lordalia.xiaoy.remote.activity;

import dagger.MembersInjector;

import com.lordalia.xiaoy.remote.presenter.CommunityPublishPresenter;

import javax.inject.Provider;

public final class CommunityPublishActivity_MembersInjector implements MembersInjector<CommunityPublishActivity> {
  private final MembersInjector<TakePhotoBaseActivity> parentInjector;
  private final Provider<CommunityPublishPresenter> presenterProvider;

  public CommunityPublishActivity_MembersInjector(
          MembersInjector<TakePhotoBaseActivity> parentInjector,
          Provider<CommunityPublishPresenter> presenterProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CommunityPublishActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<CommunityPublishActivity> create(
          MembersInjector<TakePhotoBaseActivity> parentInjector,
          Provider<CommunityPublishPresenter> presenterProvider) {
    return new CommunityPublishActivity_MembersInjector(parentInjector, presenterProvider);
  }
}
