/*
 * Dagger members injector that sets ApkManager's package-private executor field from a JobExecutor
 * provider. The static create method is the factory that generated components use to build it.
 */
package com.lordalia.xiaoy.remote.mgr;

import com.lordalia.xiaoy.remote.data.executor.JobExecutor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApkManager_MembersInjector
    implements MembersInjector<ApkManager> {
  private final Provider<JobExecutor> executorProvider;

  public ApkManager_MembersInjector(Provider<JobExecutor> executorProvider) {  
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(ApkManager instance) {
    // Fails fast with a clear message rather than hitting a field write on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider each time, so whether instances share an executor depends on the
    // provider's scope.
    instance.executor = executorProvider.get();
  }

  public static MembersInjector<ApkManager> create(Provider<JobExecutor> executorProvider) {  
      return new ApkManager_MembersInjector(executorProvider);
  }
}
