/*
 * Dagger factory that builds a new StatisticSpyImpl on each get call from a Context provider;
 * create wraps a given provider in such a factory.
 */
package com.lordalia.xiaoy.remote.ystatistic;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticSpyImpl_Factory implements Factory<StatisticSpyImpl> {
  private final Provider<Context> contextProvider;

  public StatisticSpyImpl_Factory(Provider<Context> contextProvider) {
    // Only checked when the JVM runs with assertions enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public StatisticSpyImpl get() {
    // The Context is fetched from the provider at each call, not held by the factory.
    return new StatisticSpyImpl(contextProvider.get());
  }

  public static Factory<StatisticSpyImpl> create(Provider<Context> contextProvider) {
    return new StatisticSpyImpl_Factory(contextProvider);
  }
}
