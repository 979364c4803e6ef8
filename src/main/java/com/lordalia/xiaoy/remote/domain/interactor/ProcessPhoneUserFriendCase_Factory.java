/*
 * Produces GetFlagByParams instances without caching. newInstance reads one value from each of
 * three providers, passes the ApiRepository, ThreadExecutor and PostExecutionThread to the
 * constructor in that order, and then runs the members injector. get delegates to newInstance, and
 * create returns a new factory built from the same four arguments.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessPhoneUserFriendCase_Factory implements Factory<GetFlagByParams> {
  private final MembersInjector<GetFlagByParams> membersInjector;

  /**
   * Provides the ApiRepository taken as the first constructor argument.
   */
  private final Provider<ApiRepository> threadExecutorProvider;

  private final Provider<ThreadExecutor> apiRepositoryProvider;

  private final Provider<PostExecutionThread> cacheRepositoryProvider;

  public ProcessPhoneUserFriendCase_Factory(
      MembersInjector<GetFlagByParams> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // These asserts fire only with assertions enabled. With them off, a null provider is kept and
    // raises a NullPointerException once newInstance calls get() on it.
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
  public GetFlagByParams get() {
    return newInstance();
  }

  public GetFlagByParams newInstance() {
    // All three providers are called again for every instance, so sharing between instances
    // depends on those providers.
    GetFlagByParams instance = new GetFlagByParams(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    // Happens after construction because injection needs the object to exist.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetFlagByParams> create(
      MembersInjector<GetFlagByParams> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    return new ProcessPhoneUserFriendCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
