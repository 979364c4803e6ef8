/*
 * Dagger members injector that fills the statisticSpy field of a CrashHandler from a provider.
 */
package com.lordalia.xiaoy.remote.utils;

import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrashHandler_MembersInjector
        implements MembersInjector<CrashHandler> {

    private Provider<StatisticSpyImpl> statisticSpyProvider;

    public CrashHandler_MembersInjector(Provider<StatisticSpyImpl> statisticSpyProvider) {
        this.statisticSpyProvider = statisticSpyProvider;
    }

    public static MembersInjector<CrashHandler> create(Provider<StatisticSpyImpl> statisticSpyProvider) {
        return new CrashHandler_MembersInjector(statisticSpyProvider);
    }

    @Override
    public void injectMembers(CrashHandler instance) {
        injectCrashHandler(instance);
    }


    /**
     * Rejects a null target with NullPointerException; each call asks the provider again, so
     * whether instances share one StatisticSpyImpl depends on the provider's scope.
     */
    public void injectCrashHandler(CrashHandler instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.statisticSpy = statisticSpyProvider.get();
    }
}
