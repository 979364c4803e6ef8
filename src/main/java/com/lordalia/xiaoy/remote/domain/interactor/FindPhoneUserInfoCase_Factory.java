/*
 * Stores four providers in final fields and keeps no other state. Every get() call builds a fresh
 * FindPhoneUserUseCase from the present outputs of the repository, thread-executor and
 * post-execution-thread providers. Instances are not cached, so repeated calls yield different
 * objects.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FindPhoneUserUseCase. It builds by constructor and then injects members.
 */
public final class FindPhoneUserInfoCase_Factory implements Factory<FindPhoneUserUseCase> {
  /**
   * Runs only after the constructor finishes, so members it sets cannot be relied on inside the
   * FindPhoneUserUseCase constructor.
   */
  private final MembersInjector<FindPhoneUserUseCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FindPhoneUserInfoCase_Factory(
      MembersInjector<FindPhoneUserUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each assert is evaluated only when assertions are enabled. Otherwise a null provider passes
    // through and triggers a NullPointerException on the first get().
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
  public FindPhoneUserUseCase get() {
    // Each provider is called once per get(), and its value is passed in constructor order.
    FindPhoneUserUseCase instance =
        new FindPhoneUserUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor, returning the result typed as Factory.
   */
  public static Factory<FindPhoneUserUseCase> create(
      MembersInjector<FindPhoneUserUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FindPhoneUserInfoCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
