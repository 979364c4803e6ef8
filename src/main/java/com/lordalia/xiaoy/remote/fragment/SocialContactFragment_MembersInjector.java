/*
 * Dagger members injector that fills SocialContactFragment's injected fields from providers. The
 * constructor stores a base injector and two providers. injectMembers first runs the BaseFragment
 * injector on the instance, then assigns statisticSpy and presenter, each from its own provider's
 * get call. create is a static factory for the same constructor.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.presenter.SocialContactPresenter;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialContactFragment_MembersInjector
    implements MembersInjector<SocialContactFragment> {
    private final MembersInjector<BaseFragment> baseMembersInjector;
    private final Provider<StatisticSpyImpl> statisticSpyProvider;
    private final Provider<SocialContactPresenter> presenterProvider;

    public SocialContactFragment_MembersInjector(
        MembersInjector<BaseFragment> baseMembersInjector,
        Provider<StatisticSpyImpl> statisticSpyProvider,
        Provider<SocialContactPresenter> presenterProvider) {
        // These checks only run when assertions are enabled; otherwise a null is stored as it was
        // given.
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert statisticSpyProvider != null;
        this.statisticSpyProvider = statisticSpyProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override public void injectMembers(SocialContactFragment instance) {
        // A null instance fails at once with a NullPointerException, and nothing is injected.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are injected before this class's own fields.
        baseMembersInjector.injectMembers(instance);
        instance.statisticSpy = statisticSpyProvider.get();
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<SocialContactFragment> create(
        MembersInjector<BaseFragment> baseMembersInjector, Provider<StatisticSpyImpl> statisticSpyProvider,
        Provider<SocialContactPresenter> presenterProvider) {
        return new SocialContactFragment_MembersInjector(baseMembersInjector, statisticSpyProvider,
            presenterProvider);
    }
}
