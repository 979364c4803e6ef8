/*
 * Fills DownloadService's injectable members: first the Service-level injector runs, then the
 * presenter field is set from its provider. create is a static factory over the same constructor.
 */
package com.lordalia.xiaoy.remote.service;

import android.app.Service;

import com.lordalia.xiaoy.remote.presenter.UpdatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadService_MembersInjector
    implements MembersInjector<DownloadService> {
  private final MembersInjector<Service> superInjector;

  private final Provider<UpdatePresenter> presenterProvider;

  public DownloadService_MembersInjector(
      MembersInjector<Service> superInjector,
      Provider<UpdatePresenter> presenterProvider) {
    // These asserts only run when the JVM has assertions enabled, so a null argument may instead
    // fail later in injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DownloadService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are filled before the subclass field.
    superInjector.injectMembers(instance);
    // Each injection calls get() again, and whether that yields a new presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<DownloadService> create(
      MembersInjector<Service> superInjector,
      Provider<UpdatePresenter> presenterProvider) {
    return new DownloadService_MembersInjector(
        superInjector, presenterProvider);
  }
}
