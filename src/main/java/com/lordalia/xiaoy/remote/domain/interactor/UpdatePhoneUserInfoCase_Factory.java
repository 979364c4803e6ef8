/*
 * Dagger factory for SendFlagData. get() constructs the object from the current values of three
 * providers (repository, thread executor and post-execution thread), then lets the members
 * injector fill any injectable fields or methods, and returns the result. create() is a static
 * wrapper around the constructor.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePhoneUserInfoCase_Factory implements Factory<SendFlagData> {
  private final MembersInjector<SendFlagData> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdatePhoneUserInfoCase_Factory(
      MembersInjector<SendFlagData> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // With assertions disabled these lines do nothing, so a null provider is only detected when
    // get() dereferences it.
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
  public SendFlagData get() {
    // A fresh SendFlagData is constructed per call, and each provider is queried each time, so
    // repeated get() calls never return the same object.
    SendFlagData instance =
        new SendFlagData(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Has to follow construction, because member injection needs an existing instance to write
    // into.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SendFlagData> create(
      MembersInjector<SendFlagData> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdatePhoneUserInfoCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
