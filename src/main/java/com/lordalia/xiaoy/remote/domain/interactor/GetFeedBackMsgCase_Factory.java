/*
 * Retains four providers as final fields and carries no other state. Every get() builds a new
 * FeedBackListUseCase from the current values of the three value providers. This factory never
 * stores an instance, so repeated calls return different objects.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FeedBackListUseCase. It builds by constructor and then injects members.
 */
public final class GetFeedBackMsgCase_Factory implements Factory<FeedBackListUseCase> {
  /**
   * Invoked after the constructor in get(), so members it fills cannot be used by the
   * FeedBackListUseCase constructor.
   */
  private final MembersInjector<FeedBackListUseCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFeedBackMsgCase_Factory(
      MembersInjector<FeedBackListUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each assert is checked only when assertions are enabled. Otherwise a null provider is kept
    // and later causes a NullPointerException on get().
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
  public FeedBackListUseCase get() {
    // One value is taken from each provider per call and passed in the constructor's parameter
    // order.
    FeedBackListUseCase instance =
        new FeedBackListUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static alternative to the constructor with identical effect.
   */
  public static Factory<FeedBackListUseCase> create(
      MembersInjector<FeedBackListUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFeedBackMsgCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
