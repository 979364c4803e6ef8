/*
 * Creates ChannelExchangeGiftUseCase objects on request. The four dependencies are fixed when the
 * factory is built; at each get() the repository, thread executor and post-execution thread
 * providers are read in that order, their results are passed to the use-case constructor, and the
 * members injector then completes the new object, which is never cached.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelExchangeGiftCase_Factory implements Factory<ChannelExchangeGiftUseCase> {
  private final MembersInjector<ChannelExchangeGiftUseCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The assert null checks are skipped unless assertions are enabled, so in a normal run a null
   * argument is kept and fails on first use.
   */
  public ChannelExchangeGiftCase_Factory(
      MembersInjector<ChannelExchangeGiftUseCase> membersInjector,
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
  public ChannelExchangeGiftUseCase get() {
    return newInstance();
  }

  public ChannelExchangeGiftUseCase newInstance() {
    // Construction and member injection happen in that fixed order because injectMembers needs the
    // instance; each call yields a separate object.
    ChannelExchangeGiftUseCase instance =
        new ChannelExchangeGiftUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static alternative to the constructor that hides the concrete factory type.
   */
  public static Factory<ChannelExchangeGiftUseCase> create(
      MembersInjector<ChannelExchangeGiftUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChannelExchangeGiftCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
