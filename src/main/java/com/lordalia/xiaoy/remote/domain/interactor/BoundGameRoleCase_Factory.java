/*
 * Builds TwoKeyFlagUseCase objects for dependency injection: get() forwards to newInstance, which
 * calls the use-case constructor with the repository, thread executor and post-execution thread
 * taken from providers, then lets the members injector complete the object. Each call returns a
 * distinct instance.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoundGameRoleCase_Factory implements Factory<TwoKeyFlagUseCase> {
  private final MembersInjector<TwoKeyFlagUseCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Non-null arguments are a precondition, enforced by assert only when the JVM enables
   * assertions; otherwise a null slips through and breaks get() later.
   */
  public BoundGameRoleCase_Factory(
      MembersInjector<TwoKeyFlagUseCase> membersInjector,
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
  public TwoKeyFlagUseCase get() {
    return newInstance();
  }

  public TwoKeyFlagUseCase newInstance() {
    // Provider.get() is called anew on every construction, so whether the repository or executors
    // are shared depends on their providers' scope.
    TwoKeyFlagUseCase instance =
        new TwoKeyFlagUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut to the constructor, returning the result as a Factory<TwoKeyFlagUseCase>.
   */
  public static Factory<TwoKeyFlagUseCase> create(
      MembersInjector<TwoKeyFlagUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BoundGameRoleCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
