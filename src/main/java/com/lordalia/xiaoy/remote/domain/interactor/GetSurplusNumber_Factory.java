/*
 * Creates GetSurplusBuyNumber objects, the type declared by newInstance and create. The
 * constructor stores a members injector and three providers. Each later get or newInstance call
 * reads one repository, thread executor and post-execution thread from them and builds a new
 * object. The object is completed through member injection before it is returned.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSurplusNumber_Factory implements Factory {
  private final MembersInjector<GetSurplusBuyNumber> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSurplusNumber_Factory(
      MembersInjector<GetSurplusBuyNumber> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // This is only enforced with assertions enabled; without them a null provider is kept and
    // throws a NullPointerException the first time newInstance uses it.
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
  public Object get() {
    return newInstance();
  }

  public GetSurplusBuyNumber newInstance() {
    // Provider calls run left to right, so the repository is obtained first.
    GetSurplusBuyNumber instance =
        new GetSurplusBuyNumber(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // This must follow construction, since the injector works on the built object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetSurplusBuyNumber> create(
      MembersInjector<GetSurplusBuyNumber> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Static shortcut that passes the same arguments in the same order.
    return new GetSurplusNumber_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
