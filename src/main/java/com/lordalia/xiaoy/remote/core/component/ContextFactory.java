/*
 * Supplies the application Context to an activity-level component by asking the builder's
 * appComponent for it on every get call. It throws NullPointerException instead of returning null,
 * so a missing context fails at injection time rather than later.
 */
package com.lordalia.xiaoy.remote.core.component;

import android.content.Context;

import dagger.internal.Factory;

class ContextFactory implements Factory<Context> {
    final ActivityComponentImpl.Builder builder;
    final ActivityComponentImpl component;

    ContextFactory(ActivityComponentImpl component, ActivityComponentImpl.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public Context provideContext() {
        Context context = builder.appComponent.context();
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return context;
    }
}
