/*
 * Dagger members injector for GetGpuInfoActivity. It runs the BaseActivity injector first, then
 * writes the apiService field from the CommonParams provider. The static create method builds it
 * from those two dependencies. provider.get() is called on each injection, so sharing of the
 * CommonParams instance depends on its binding.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.data.net.CommonParams;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetGpuInfoActivity_MembersInjector implements MembersInjector<GetGpuInfoActivity> {
    private final MembersInjector<BaseActivity> parentInjector;
    private final Provider<CommonParams> serviceProvider;

    public GetGpuInfoActivity_MembersInjector(MembersInjector<BaseActivity> parentInjector,
                                              Provider<CommonParams> serviceProvider) {
        // These asserts are active only when assertions are enabled.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(GetGpuInfoActivity instance) {
        // This null check applies even when assertions are off.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        // Runs after the parent injector, so base-class fields are set first.
        instance.apiService = serviceProvider.get();
    }

    public static MembersInjector<GetGpuInfoActivity> create(
            MembersInjector<BaseActivity> parentInjector, Provider<CommonParams> serviceProvider) {
        return new GetGpuInfoActivity_MembersInjector(parentInjector, serviceProvider);
    }
}
