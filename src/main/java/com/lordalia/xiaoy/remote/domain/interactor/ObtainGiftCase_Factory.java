/*
 * Supplies new GetAppTokenInfo instances through the Factory interface. newInstance obtains an
 * ApiRepository, a ThreadExecutor and a PostExecutionThread from three providers, constructs the
 * object with them in that order, and then runs the members injector. get just calls newInstance,
 * so every request yields a distinct object. create is a static alternative to the constructor.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObtainGiftCase_Factory implements Factory<GetAppTokenInfo> {
  private final MembersInjector<GetAppTokenInfo> membersInjector;

  /**
   * Gives the ApiRepository, passed as the first constructor argument.
   */
  private final Provider<ApiRepository> threadExecutorProvider;

  /**
   * Gives the ThreadExecutor, the second argument.
   */
  private final Provider<ThreadExecutor> apiRepositoryProvider;

  /**
   * Gives the PostExecutionThread, the third argument.
   */
  private final Provider<PostExecutionThread> cacheRepositoryProvider;

  public ObtainGiftCase_Factory(
      MembersInjector<GetAppTokenInfo> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // These checks only run when assertions are enabled, so a null would otherwise be stored.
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
  public GetAppTokenInfo get() {
    return newInstance();
  }

  public GetAppTokenInfo newInstance() {
    GetAppTokenInfo instance = new GetAppTokenInfo(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    // Injection follows construction and must stay in this order, because it acts on the instance
    // the constructor produced.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetAppTokenInfo> create(
      MembersInjector<GetAppTokenInfo> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    return new ObtainGiftCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
