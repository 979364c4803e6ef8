/*
 * Provides StringKeyUseCase objects for dependency injection: get() calls newInstance, which reads
 * the repository, thread executor and post-execution thread providers, passes their values to the
 * constructor, and then applies member injection. Every call builds a new StringKeyUseCase.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckAppUpateCase_Factory implements Factory<StringKeyUseCase> {
  private final MembersInjector<StringKeyUseCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Arguments must not be null; the asserts check this only when assertions are enabled, otherwise
   * a null provider goes unnoticed until newInstance calls get() on it.
   */
  public CheckAppUpateCase_Factory(
      MembersInjector<StringKeyUseCase> membersInjector,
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
  public StringKeyUseCase get() {
    return newInstance();
  }

  public StringKeyUseCase newInstance() {
    // injectMembers runs after construction because it works on the finished object; the provider
    // values passed in are fetched fresh on each call rather than kept here.
    StringKeyUseCase instance =
        new StringKeyUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory returning this class as Factory<StringKeyUseCase>.
   */
  public static Factory<StringKeyUseCase> create(
      MembersInjector<StringKeyUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CheckAppUpateCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
