/*
 * Makes a new GetShareObj each time it is asked. The three stored providers supply an
 * ApiRepository, a ThreadExecutor and a PostExecutionThread, which go to the constructor in that
 * order, and then the members injector completes the object. get and newInstance share this path,
 * and create wraps the constructor.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareCase_Factory implements Factory<GetShareObj> {
  private final MembersInjector<GetShareObj> membersInjector;

  /**
   * Supplies the ApiRepository, used first in the constructor call.
   */
  private final Provider<ApiRepository> threadExecutorProvider;

  /**
   * Supplies the ThreadExecutor, used second.
   */
  private final Provider<ThreadExecutor> apiRepositoryProvider;

  /**
   * Supplies the PostExecutionThread, used third.
   */
  private final Provider<PostExecutionThread> cacheRepositoryProvider;

  public ShareCase_Factory(
      MembersInjector<GetShareObj> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // Null is rejected here only if the JVM runs with assertions enabled.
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
  public GetShareObj get() {
    return newInstance();
  }

  public GetShareObj newInstance() {
    GetShareObj instance = new GetShareObj(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    // Applied after the constructor so that any injected members land on the finished object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetShareObj> create(
      MembersInjector<GetShareObj> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    return new ShareCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
