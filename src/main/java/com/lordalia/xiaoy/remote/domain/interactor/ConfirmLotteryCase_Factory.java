/*
 * Stores four providers as final fields and carries no other state. Every get() call builds a
 * fresh FlagByQueryUseCase from the current outputs of the repository, thread-executor and
 * post-execution-thread providers. Instances are never cached or reused by this factory from one
 * call to the next.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FlagByQueryUseCase. It builds by constructor and then injects members.
 */
public final class ConfirmLotteryCase_Factory implements Factory<FlagByQueryUseCase> {
  /**
   * Runs after construction in get(), so whatever it injects cannot be used by the
   * FlagByQueryUseCase constructor itself.
   */
  private final MembersInjector<FlagByQueryUseCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ConfirmLotteryCase_Factory(
      MembersInjector<FlagByQueryUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each assert is checked only when the JVM enables assertions. Otherwise a null provider is
    // kept silently and surfaces as a NullPointerException on the first get().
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
  public FlagByQueryUseCase get() {
    // Values are passed in the order the constructor expects, and each provider is consulted once
    // per call.
    FlagByQueryUseCase instance =
        new FlagByQueryUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static alternative to the constructor that hands back the same kind of factory.
   */
  public static Factory<FlagByQueryUseCase> create(
      MembersInjector<FlagByQueryUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ConfirmLotteryCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
