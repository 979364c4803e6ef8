/*
 * Creates GetLotteryCase objects from three injected providers plus a members injector.
 * newInstance does the work: it asks each provider for a value, constructs the object with them,
 * applies member injection and returns the result. get only forwards to newInstance, and create
 * only forwards to the constructor. Nothing is cached, so each request yields a distinct object.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLotteryCase_Factory implements Factory {
  private final MembersInjector<GetLotteryCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The provider fields are final and set once here, so every object this factory makes draws from
   * the same providers.
   */
  public GetLotteryCase_Factory(
      MembersInjector<GetLotteryCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public GetLotteryCase newInstance() {
    GetLotteryCase instance =
        new GetLotteryCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // This runs after the constructor, so any member set by injection is unavailable inside the
    // constructor body.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetLotteryCase> create(
      MembersInjector<GetLotteryCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetLotteryCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
