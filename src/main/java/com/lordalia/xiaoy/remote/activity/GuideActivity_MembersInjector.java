/*
 * Injects GuideActivity by running the BaseActivity injector and then setting statisticSpy from
 * its provider. injectMembers only delegates to injectActivity. Unlike the gift detail injector,
 * the constructor stores its arguments without asserts.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector
        implements MembersInjector<GuideActivity> {

    private MembersInjector<BaseActivity> baseInjector;
    private Provider<StatisticSpyImpl> statisticSpyProvider;

    public GuideActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<StatisticSpyImpl> statisticSpyProvider) {
        this.baseInjector = baseInjector;
        this.statisticSpyProvider = statisticSpyProvider;
    }

    public static MembersInjector<GuideActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<StatisticSpyImpl> statisticSpyProvider) {
        return new GuideActivity_MembersInjector(baseInjector, statisticSpyProvider);
    }

    @Override
    public void injectMembers(GuideActivity guideActivity) {
        injectActivity(guideActivity);
    }


    public void injectActivity(GuideActivity guideActivity) {
        // A null activity throws before any injector or provider is touched.
        if (guideActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.baseInjector.injectMembers(guideActivity);
            // The provider is called on every injection, so whether the spy is shared depends on
            // its scope.
            guideActivity.statisticSpy = statisticSpyProvider.get();
        }
    }

}
