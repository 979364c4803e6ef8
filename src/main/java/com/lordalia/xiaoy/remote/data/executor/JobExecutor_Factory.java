/*
 * Single-constant enum Factory whose get builds a new JobExecutor on every call, while create
 * returns that constant.
 */
package com.lordalia.xiaoy.remote.data.executor;

import dagger.internal.Factory;

public enum JobExecutor_Factory implements Factory<JobExecutor> {
  INSTANCE;

  @Override public JobExecutor get() {  
    return createJobExecutor();
  }

  public JobExecutor createJobExecutor() {  
    return new JobExecutor();
  }

  public static Factory<JobExecutor> create() {
    return INSTANCE;
  }
}
