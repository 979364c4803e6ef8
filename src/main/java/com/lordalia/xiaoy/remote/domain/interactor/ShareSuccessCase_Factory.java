/*
 * Supplies new CheckFlagStatus instances through Dagger's Factory interface. newInstance obtains
 * an ApiRepository, a ThreadExecutor and a PostExecutionThread from providers stored at
 * construction, builds the object with them, and runs member injection. get delegates to
 * newInstance, and the static create returns a configured factory.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareSuccessCase_Factory implements Factory<CheckFlagStatus> {
  private final MembersInjector<CheckFlagStatus> membersInjector;

  /**
   * Provides the ApiRepository, the first argument to CheckFlagStatus.
   */
  private final Provider<ApiRepository> threadExecutorProvider;

  private final Provider<ThreadExecutor> apiRepositoryProvider;

  private final Provider<PostExecutionThread> cacheRepositoryProvider;

  public ShareSuccessCase_Factory(
      MembersInjector<CheckFlagStatus> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // These asserts do nothing unless assertions are enabled. A null passed in would then be
    // dereferenced in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert apiRepositoryProvider != null;
    this.apiRepositoryProvider = apiRepositoryProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public CheckFlagStatus get() {
    return newInstance();
  }

  public CheckFlagStatus newInstance() {
    // Every call re-queries all three providers rather than reusing earlier values.
    CheckFlagStatus instance = new CheckFlagStatus(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    // Injection runs on the new object before it is returned, so callers see it with members set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CheckFlagStatus> create(
      MembersInjector<CheckFlagStatus> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    return new ShareSuccessCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
