/*
 * Builds TwoIdFlagUseCase objects for the injection graph. It keeps a members injector and three
 * providers from construction; on each get() it asks the providers for a repository, a thread
 * executor and a post-execution thread, constructs the use case with them, and injects its
 * members, returning a new object every time.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityCommentCase_Factory implements Factory<TwoIdFlagUseCase> {
  private final MembersInjector<TwoIdFlagUseCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Null checks rely on assert and are inactive unless the JVM enables assertions, in which case a
   * null argument throws AssertionError here.
   */
  public CommunityCommentCase_Factory(
      MembersInjector<TwoIdFlagUseCase> membersInjector,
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
  public TwoIdFlagUseCase get() {
    return newInstance();
  }

  public TwoIdFlagUseCase newInstance() {
    // Instance creation precedes member injection, which needs a constructed object; sharing of
    // dependencies is left to the providers' own scope.
    TwoIdFlagUseCase instance =
        new TwoIdFlagUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same as the constructor, returned through the Factory interface.
   */
  public static Factory<TwoIdFlagUseCase> create(
      MembersInjector<TwoIdFlagUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CommunityCommentCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
