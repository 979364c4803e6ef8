/*
 * Fills the two injected fields of JPushReceiver from providers. The superclass injector runs
 * first, then netManager and executor each take the value from their provider's get(). Instances
 * come from the static create factory. The constructor's asserts reject null arguments only when
 * assertions are enabled.
 */
package com.lordalia.xiaoy.remote.jpush;

import android.content.BroadcastReceiver;

import com.lordalia.xiaoy.remote.data.executor.JobExecutor;
import com.lordalia.xiaoy.remote.data.net.CommonParams;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JPushReceiver_MembersInjector implements MembersInjector<JPushReceiver> {
  private final MembersInjector<BroadcastReceiver> superInjector;
  private final Provider<CommonParams> netManagerProvider;
  private final Provider<JobExecutor> executorProvider;

  public JPushReceiver_MembersInjector(
      MembersInjector<BroadcastReceiver> superInjector,
      Provider<CommonParams> netManagerProvider, Provider<JobExecutor> executorProvider) {
    assert superInjector != null;
    this.superInjector = superInjector;
    assert netManagerProvider != null;
    this.netManagerProvider = netManagerProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public void injectMembers(JPushReceiver instance) {
    // A null instance fails here with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.netManager = netManagerProvider.get();
    instance.executor = executorProvider.get();
  }

  public static MembersInjector<JPushReceiver> create(
      MembersInjector<BroadcastReceiver> superInjector,
      Provider<CommonParams> netManagerProvider, Provider<JobExecutor> executorProvider) {
    return new JPushReceiver_MembersInjector(superInjector, netManagerProvider, executorProvider);
  }
}
