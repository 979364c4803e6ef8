/*
 * Supplies FileUploadUseCase objects to the injection graph. Every get() passes the current
 * repository, thread executor and post-execution thread provider values to the use-case
 * constructor, then runs the stored members injector on the result, so each call returns its own
 * freshly built and injected instance.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityPublishCase_Factory implements Factory<FileUploadUseCase> {
  private final MembersInjector<FileUploadUseCase> membersInjector;

  private final Provider<ApiRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Preconditions are non-null arguments, checked by assert only with assertions enabled;
   * otherwise a null is stored and fails later in newInstance.
   */
  public CommunityPublishCase_Factory(
      MembersInjector<FileUploadUseCase> membersInjector,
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
  public FileUploadUseCase get() {
    return newInstance();
  }

  public FileUploadUseCase newInstance() {
    // Member injection must come after the constructor, because it acts on the existing object;
    // omitting it would leave members of FileUploadUseCase uninjected.
    FileUploadUseCase instance =
        new FileUploadUseCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static counterpart of the constructor, returning the factory through its interface type.
   */
  public static Factory<FileUploadUseCase> create(
      MembersInjector<FileUploadUseCase> membersInjector,
      Provider<ApiRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CommunityPublishCase_Factory(
        membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
