/*
 * Keeps four providers in final fields and no other state. Each get() call therefore yields a
 * distinct FlagByTargetUseCase, built from whatever the three value providers return at that
 * moment. Nothing is cached between calls or shared beyond the providers themselves.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FlagByTargetUseCase. It builds by constructor and then injects members.
 */
public final class CommunityThumbUpCase_Factory implements Factory<FlagByTargetUseCase> {
  /**
   * Applied only after the constructor returns, so anything it sets is absent while the
   * FlagByTargetUseCase constructor runs.
   */
  private final MembersInjector<FlagByTargetUseCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CommunityThumbUpCase_Factory(
      MembersInjector<FlagByTargetUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks run only when assertions are enabled. Without them a null provider is stored
    // anyway and fails later with a NullPointerException inside get().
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
  public FlagByTargetUseCase get() {
    // Arguments go in constructor order, and each provider is queried exactly once per call.
    FlagByTargetUseCase instance =
        new FlagByTargetUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor, returning the new instance typed as Factory.
   */
  public static Factory<FlagByTargetUseCase> create(
      MembersInjector<FlagByTargetUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CommunityThumbUpCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
