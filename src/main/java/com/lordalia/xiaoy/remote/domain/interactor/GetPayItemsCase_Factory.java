/*
 * Creates PayListCase instances for dependency injection, producing a new object on every request.
 * The three providers are asked for a repository, a thread executor and a post-execution thread,
 * and those go into the constructor in that order. The members injector then sets whatever the
 * object still needs. The static create method returns the factory typed as Factory<PayListCase>.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPayItemsCase_Factory implements Factory {
  private final MembersInjector<PayListCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetPayItemsCase_Factory(
      MembersInjector<PayListCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These null checks depend on assertions being enabled; without them a null provider fails
    // only later, inside newInstance.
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

  public PayListCase newInstance() {
    PayListCase instance =
        new PayListCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // After this call the instance is fully built; members set here are not yet present while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PayListCase> create(
      MembersInjector<PayListCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetPayItemsCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
