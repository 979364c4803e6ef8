/*
 * Builds OrderCase objects by drawing one ApiRepository, ThreadExecutor and PostExecutionThread
 * from its providers and passing them to the OrderCase constructor. The members injector then
 * completes the object. get and newInstance share one path, and create returns a new factory over
 * the same inputs.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderCase_Factory implements Factory {
  private final MembersInjector<OrderCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetOrderCase_Factory(
      MembersInjector<OrderCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Assert statements are skipped unless assertions are enabled, so a null here may go unnoticed
    // until newInstance dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * This method is part of the Factory interface and is typed Object; use newInstance when an
   * OrderCase is needed directly.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public OrderCase newInstance() {
    OrderCase instance =
        new OrderCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Construction comes first and injection second; the order cannot be reversed because
    // injection needs the built instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderCase> create(
      MembersInjector<OrderCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetOrderCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
