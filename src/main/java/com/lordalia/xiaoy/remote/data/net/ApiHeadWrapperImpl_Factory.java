/*
 * Single-constant enum Factory for CommonParams; get builds a new instance on every call, while
 * create returns the constant.
 */
package com.lordalia.xiaoy.remote.data.net;

import dagger.internal.Factory;

public enum ApiHeadWrapperImpl_Factory implements Factory<CommonParams> {
  INSTANCE;

  @Override public CommonParams get() {  
    return createApiHeadWrapperImpl();
  }

  public CommonParams createApiHeadWrapperImpl() {  
    return new CommonParams();
  }

  public static Factory<CommonParams> create() {
    return INSTANCE;
  }
}
