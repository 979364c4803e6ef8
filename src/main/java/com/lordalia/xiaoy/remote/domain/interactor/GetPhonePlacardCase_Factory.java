package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PlacardCase, not a class named after the factory. get() returns Object because Factory is
 * raw.
 */
public final class GetPhonePlacardCase_Factory implements Factory {
  private MembersInjector<PlacardCase> membersInjector;

  private Provider<ApiRepository> repositoryProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  @Override
  public Object get() {
    return newInstance();
  }

  public PlacardCase newInstance() {
    PlacardCase instance =
        new PlacardCase(
            repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Injection follows construction, so injected members are unset inside the PlacardCase
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
