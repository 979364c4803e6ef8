/*
 * Builds a new GetFlagByKey per request. newInstance gathers an ApiRepository, a ThreadExecutor
 * and a PostExecutionThread from the stored providers, passes them to the constructor in that
 * order, and then lets the members injector set any injected members. get calls newInstance, and
 * create is a static wrapper around the constructor.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterNewAccountCase_Factory implements Factory<GetFlagByKey> {
  private final MembersInjector<GetFlagByKey> membersInjector;

  /**
   * Yields the ApiRepository for the first constructor slot.
   */
  private final Provider<ApiRepository> threadExecutorProvider;

  /**
   * Yields the ThreadExecutor for the second slot.
   */
  private final Provider<ThreadExecutor> apiRepositoryProvider;

  /**
   * Yields the PostExecutionThread for the third slot.
   */
  private final Provider<PostExecutionThread> cacheRepositoryProvider;

  public RegisterNewAccountCase_Factory(
      MembersInjector<GetFlagByKey> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // These null checks run only when assertions are enabled.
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
  public GetFlagByKey get() {
    return newInstance();
  }

  public GetFlagByKey newInstance() {
    GetFlagByKey instance = new GetFlagByKey(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    // Runs after the constructor, so injected members are set on a complete object before it is
    // returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetFlagByKey> create(
      MembersInjector<GetFlagByKey> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    return new RegisterNewAccountCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
