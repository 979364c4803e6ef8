/*
 * Stateless singleton factory: each get builds a fresh AndroidSchedulerProvider, and create
 * returns the single INSTANCE.
 */
package com.lordalia.xiaoy.remote;

import dagger.internal.Factory;

public enum UIThread_Factory implements Factory<AndroidSchedulerProvider> {
  INSTANCE;

  @Override public AndroidSchedulerProvider get() {
    return new AndroidSchedulerProvider();
  }

  public static Factory<AndroidSchedulerProvider> create() {
    return INSTANCE;
  }
}
