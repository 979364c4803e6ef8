/*
 * Dagger factory held in a single enum constant; every get() call returns a new FileManager, and
 * create() returns that constant.
 */
package com.lordalia.xiaoy.remote.data.cache;

import dagger.internal.Factory;

public enum FileManager_Factory implements Factory<FileManager> {
  INSTANCE;

  @Override
  public FileManager get() {
    return newFileManager();
  }

  public FileManager newFileManager() {
    return new FileManager();
  }

  public static Factory<FileManager> create() {
    return INSTANCE;
  }
}
