/*
 * Dagger members injector that fills the statisticSpy field of a DeviceInfoCollector from a
 * provider.
 */
package com.lordalia.xiaoy.remote.utils;

import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesUtil_MembersInjector
        implements MembersInjector<DeviceInfoCollector> {

    private Provider<StatisticSpyImpl> statisticSpyProvider;

    public DevicesUtil_MembersInjector(Provider<StatisticSpyImpl> statisticSpyProvider) {
        this.statisticSpyProvider = statisticSpyProvider;
    }

    public static MembersInjector<DeviceInfoCollector> create(Provider<StatisticSpyImpl> statisticSpyProvider) {
        return new DevicesUtil_MembersInjector(statisticSpyProvider);
    }

    @Override
    public void injectMembers(DeviceInfoCollector instance) {
        injectDevicesUtil(instance);
    }


    /**
     * Throws NullPointerException for a null target; the provider is queried on every injection,
     * so sharing of the StatisticSpyImpl follows the provider's scope.
     */
    public void injectDevicesUtil(DeviceInfoCollector instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.statisticSpy = statisticSpyProvider.get();
    }
}
