/*
 * Builds a new GetFlagState on each call. It draws an ApiRepository, a ThreadExecutor and a
 * PostExecutionThread from providers, hands them to the constructor in that order, and then
 * applies the members injector. get and newInstance do the same work, and create constructs the
 * factory.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneUserSignCase_Factory implements Factory<GetFlagState> {
  /**
   * Not declared final, but this class assigns these four fields only in its constructor.
   */
  private MembersInjector<GetFlagState> membersInjector;

  /**
   * Delivers the ApiRepository used as the first constructor argument.
   */
  private Provider<ApiRepository> threadExecutorProvider;

  private Provider<ThreadExecutor> apiRepositoryProvider;

  private Provider<PostExecutionThread> cacheRepositoryProvider;

  public PhoneUserSignCase_Factory(
      MembersInjector<GetFlagState> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // Checked only under enabled assertions; without them a null provider fails later in
    // newInstance.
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
  public GetFlagState get() {
    // A separate GetFlagState is returned on each call; nothing is cached here.
    return newInstance();
  }

  public GetFlagState newInstance() {
    GetFlagState instance = new GetFlagState(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    // Sets any injected members after construction, before the instance is handed back.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetFlagState> create(
      MembersInjector<GetFlagState> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    return new PhoneUserSignCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
