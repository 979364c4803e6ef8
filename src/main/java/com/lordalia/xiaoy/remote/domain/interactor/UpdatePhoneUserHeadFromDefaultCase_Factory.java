/*
 * Dagger factory that produces SendFlagParams. Each get() pulls an ApiRepository, ThreadExecutor
 * and PostExecutionThread from their providers, passes them to the SendFlagParams constructor,
 * then runs the members injector on the new object before returning it. The static create() simply
 * calls the constructor with the same four arguments.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePhoneUserHeadFromDefaultCase_Factory implements Factory<SendFlagParams> {
  private final MembersInjector<SendFlagParams> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdatePhoneUserHeadFromDefaultCase_Factory(
      MembersInjector<SendFlagParams> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored silently and causes a NullPointerException at the first get().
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
  public SendFlagParams get() {
    // The providers are asked again on every call, so each get() builds a new SendFlagParams.
    // Whether the dependencies are shared between instances depends on how each provider is
    // scoped.
    SendFlagParams instance =
        new SendFlagParams(
            repositoryProvider.get(),
            threadExecutorProvider.get(),
            postExecutionThreadProvider.get());
    // Members are injected after construction, so fields and methods marked for injection are
    // filled before the instance is handed out.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SendFlagParams> create(
      MembersInjector<SendFlagParams> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdatePhoneUserHeadFromDefaultCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
