/*
 * Declares a generic supplier whose get2 returns a T instance.
 */
package com.lordalia.xiaoy.remote.core;

/**
 * 获取指定对象
 */
public interface Supplier<T> {
  T get2();
}
