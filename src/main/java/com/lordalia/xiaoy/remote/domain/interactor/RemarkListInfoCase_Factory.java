/*
 * Creates GetRemarkList objects on demand. Each newInstance call asks three providers for an
 * ApiRepository, a ThreadExecutor and a PostExecutionThread, constructs the object with them in
 * that order, and then hands it to the members injector. get relies on newInstance, so no instance
 * is reused. create builds the factory from the same inputs.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemarkListInfoCase_Factory implements Factory<GetRemarkList> {
  private final MembersInjector<GetRemarkList> membersInjector;

  /**
   * Holds the provider whose ApiRepository becomes the first constructor argument.
   */
  private final Provider<ApiRepository> threadExecutorProvider;

  private final Provider<ThreadExecutor> apiRepositoryProvider;

  private final Provider<PostExecutionThread> cacheRepositoryProvider;

  public RemarkListInfoCase_Factory(
      MembersInjector<GetRemarkList> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // Active only with assertions enabled. Otherwise a null reaches newInstance and fails there.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert apiRepositoryProvider != null;
    this.apiRepositoryProvider = apiRepositoryProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public GetRemarkList get() {
    // Each call yields a newly constructed GetRemarkList.
    return newInstance();
  }

  public GetRemarkList newInstance() {
    GetRemarkList instance = new GetRemarkList(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    // Injection has to follow construction, since it works on the instance already created.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetRemarkList> create(
      MembersInjector<GetRemarkList> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    return new RemarkListInfoCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
