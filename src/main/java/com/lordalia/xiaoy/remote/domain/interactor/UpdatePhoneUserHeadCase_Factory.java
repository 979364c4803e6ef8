/*
 * Builds a new UploadFiles for each request. It draws an ApiRepository, a ThreadExecutor and a
 * PostExecutionThread from three providers, calls the constructor with them in that order, and
 * then applies the members injector. get calls newInstance, and create is a static shortcut to the
 * constructor, typed as the Factory interface.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePhoneUserHeadCase_Factory implements Factory<UploadFiles> {
  private final MembersInjector<UploadFiles> membersInjector;

  /**
   * Delivers the ApiRepository passed first to UploadFiles.
   */
  private final Provider<ApiRepository> threadExecutorProvider;

  /**
   * Delivers the ThreadExecutor passed second.
   */
  private final Provider<ThreadExecutor> apiRepositoryProvider;

  /**
   * Delivers the PostExecutionThread passed third.
   */
  private final Provider<PostExecutionThread> cacheRepositoryProvider;

  public UpdatePhoneUserHeadCase_Factory(
      MembersInjector<UploadFiles> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    // Enforced only with assertions enabled; otherwise a null is stored and fails on the first
    // get().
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
  public UploadFiles get() {
    return newInstance();
  }

  public UploadFiles newInstance() {
    UploadFiles instance = new UploadFiles(threadExecutorProvider.get(), apiRepositoryProvider.get(), cacheRepositoryProvider.get());
    // Must follow construction, since injection needs the created UploadFiles instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UploadFiles> create(
      MembersInjector<UploadFiles> membersInjector,
      Provider<ApiRepository> threadExecutorProvider,
      Provider<ThreadExecutor> apiRepositoryProvider,
      Provider<PostExecutionThread> cacheRepositoryProvider) {
    return new UpdatePhoneUserHeadCase_Factory(membersInjector, threadExecutorProvider, apiRepositoryProvider, cacheRepositoryProvider);
  }
}
