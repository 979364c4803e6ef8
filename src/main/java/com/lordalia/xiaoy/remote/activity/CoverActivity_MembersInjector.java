/*
 * Fills CoverActivity's three injected fields from providers, after first letting the BaseActivity
 * injector fill the inherited fields. The providers come through the constructor or the static
 * create factory and are kept for the injector's lifetime. Each injectMembers call asks every
 * provider again, so the provider decides whether the activity gets a shared instance or a new
 * one.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoverActivity_MembersInjector implements MembersInjector<CoverActivity> {
    private final MembersInjector<BaseActivity> parentInjector;
    private final Provider<StatisticSpyImpl> statisticSpyProvider;
    private final Provider<UseCase> mainInfoCaseProvider;
    private final Provider<UseCase> infoCaseProvider;

    /**
     * The asserts run only when assertions are enabled; otherwise a null provider is stored and
     * fails later inside injectMembers.
     */
    public CoverActivity_MembersInjector(MembersInjector<BaseActivity> parentInjector, Provider<StatisticSpyImpl> statisticSpyProvider, Provider<UseCase> mainInfoCaseProvider, Provider<UseCase> infoCaseProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert statisticSpyProvider != null;
        this.statisticSpyProvider = statisticSpyProvider;
        assert mainInfoCaseProvider != null;
        this.mainInfoCaseProvider = mainInfoCaseProvider;
        assert infoCaseProvider != null;
        this.infoCaseProvider = infoCaseProvider;
    }

    /**
     * A null target throws before any provider is asked. The parent injector runs first, so
     * base-class fields are set before this class's fields.
     */
    public void injectMembers(CoverActivity instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.parentInjector.injectMembers(instance);
            instance.statisticSpy = this.statisticSpyProvider.get();
            instance.mainInfoCase = this.mainInfoCaseProvider.get();
            instance.infoCase = this.infoCaseProvider.get();
        }
    }

    public static MembersInjector<CoverActivity> create(MembersInjector<BaseActivity> parentInjector, Provider<StatisticSpyImpl> statisticSpyProvider, Provider<UseCase> mainInfoCaseProvider, Provider<UseCase> infoCaseProvider) {
        return new CoverActivity_MembersInjector(parentInjector, statisticSpyProvider, mainInfoCaseProvider, infoCaseProvider);
    }
}
