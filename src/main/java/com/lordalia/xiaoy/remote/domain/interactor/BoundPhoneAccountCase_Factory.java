/*
 * Supplies FlagMapUseCase objects. The constructor captures a members injector plus repository,
 * thread executor and post-execution thread providers, and each get() assembles a new use case
 * from the current provider values before running member injection on it. The factory holds no
 * instance between calls.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoundPhoneAccountCase_Factory implements Factory<FlagMapUseCase> {
  private final MembersInjector<FlagMapUseCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * With assertions disabled the assert lines do nothing, so a null provider would be stored and
   * only fail when newInstance dereferences it.
   */
  public BoundPhoneAccountCase_Factory(
      MembersInjector<FlagMapUseCase> membersInjector,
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
  public FlagMapUseCase get() {
    return newInstance();
  }

  public FlagMapUseCase newInstance() {
    // The object must be constructed before injectMembers runs, since member injection fills
    // fields and methods of an existing instance; dropping that call leaves them unset.
    FlagMapUseCase instance =
        new FlagMapUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Equivalent to calling the constructor, typed as Factory<FlagMapUseCase>.
   */
  public static Factory<FlagMapUseCase> create(
      MembersInjector<FlagMapUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new BoundPhoneAccountCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
