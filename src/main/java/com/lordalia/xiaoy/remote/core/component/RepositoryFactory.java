/*
 * Supplies the ApiRepository to an activity-level component by forwarding get to
 * provideRepository, which fetches repository() from the builder's appComponent each time. A null
 * result becomes a NullPointerException, so a missing repository fails at injection instead of at
 * first use.
 */
package com.lordalia.xiaoy.remote.core.component;

import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import dagger.internal.Factory;

class RepositoryFactory implements Factory<ApiRepository> {
    final ActivityComponentImpl.Builder builder;
    final ActivityComponentImpl component;

    RepositoryFactory(ActivityComponentImpl component, ActivityComponentImpl.Builder builder) {
        this.component = component;
        this.builder = builder;
    }

    @Override
    public ApiRepository get() {
        return provideRepository();
    }

    public ApiRepository provideRepository() {
        ApiRepository repository = builder.appComponent.repository();
        if (repository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return repository;
    }
}
