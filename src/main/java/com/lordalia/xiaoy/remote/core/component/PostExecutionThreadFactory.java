/*
 * Supplies the PostExecutionThread to an activity-level component. Each get forwards to
 * providePostExecutionThread, which reads the binding from the builder's appComponent on every
 * call instead of keeping it. It throws NullPointerException rather than hand null to an injected
 * field, and the builder's appComponent must already be set before the first get.
 */
package com.lordalia.xiaoy.remote.core.component;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;

import dagger.internal.Factory;

class PostExecutionThreadFactory implements Factory<PostExecutionThread> {
    final ActivityComponentImpl.Builder builder;
    final ActivityComponentImpl component;

    PostExecutionThreadFactory(ActivityComponentImpl component, ActivityComponentImpl.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public PostExecutionThread get() {
        return providePostExecutionThread();
    }

    public PostExecutionThread providePostExecutionThread() {
        PostExecutionThread postExecutionThread = builder.appComponent.postExecutionThread();
        if (postExecutionThread == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return postExecutionThread;
    }
}
