/*
 * Supplies the ThreadExecutor to an activity-level component. get delegates to
 * provideThreadExecutor, which asks the builder's appComponent for threadExecutor() on every call
 * instead of caching it. A null answer is turned into a NullPointerException, so injected classes
 * never receive a null executor from here.
 */
package com.lordalia.xiaoy.remote.core.component;

import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

class ThreadExecutorFactory implements Factory<ThreadExecutor> {
    final ActivityComponentImpl.Builder builder;
    final ActivityComponentImpl component;

    ThreadExecutorFactory(ActivityComponentImpl component, ActivityComponentImpl.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public ThreadExecutor get() {
        return provideThreadExecutor();
    }

    public ThreadExecutor provideThreadExecutor() {
        ThreadExecutor threadExecutor = builder.appComponent.threadExecutor();
        if (threadExecutor == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return threadExecutor;
    }
}
