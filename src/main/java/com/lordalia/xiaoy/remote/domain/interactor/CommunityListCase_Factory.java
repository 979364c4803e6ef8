/*
 * Produces CommunityListUseCase objects. The constructor stores one members injector and providers
 * for the repository, thread executor and post-execution thread, and get() delegates to
 * newInstance to build and inject a fresh use case per call, with nothing cached between calls.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityListCase_Factory implements Factory<CommunityListUseCase> {
  private final MembersInjector<CommunityListUseCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Each assert runs only when assertions are enabled; without them null arguments are accepted
   * and the fault shows up at the first get().
   */
  public CommunityListCase_Factory(
      MembersInjector<CommunityListUseCase> membersInjector,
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
  public CommunityListUseCase get() {
    return newInstance();
  }

  public CommunityListUseCase newInstance() {
    // Providers are read left to right, repository first, then the members injector completes the
    // constructed object; the steps cannot be swapped, since injection needs the instance.
    CommunityListUseCase instance =
        new CommunityListUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static way to obtain the factory typed as Factory<CommunityListUseCase>.
   */
  public static Factory<CommunityListUseCase> create(
      MembersInjector<CommunityListUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CommunityListCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
