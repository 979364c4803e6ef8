/*
 * Fills YreService's executor field: it runs the Service-level injector first and then assigns a
 * value from the executor provider. create is a static factory that returns a new injector.
 */
package com.lordalia.xiaoy.remote.service;

import android.app.Service;

import com.lordalia.xiaoy.remote.data.executor.JobExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YreService_MembersInjector implements MembersInjector<YreService> {
  private final MembersInjector<Service> superInjector;

  private final Provider<JobExecutor> executorProvider;

  public YreService_MembersInjector(
      MembersInjector<Service> superInjector, Provider<JobExecutor> executorProvider) {
    // These asserts only run with JVM assertions enabled.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(YreService instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // The field is package-private, so this injector must stay in YreService's package to assign
    // it.
    instance.executor = executorProvider.get();
  }

  public static MembersInjector<YreService> create(
      MembersInjector<Service> superInjector, Provider<JobExecutor> executorProvider) {
    return new YreService_MembersInjector(superInjector, executorProvider);
  }
}
