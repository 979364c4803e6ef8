/*
 * Fills the injected fields of a CommunityListFragment: the BaseFragment members first through
 * baseInjector, then presenter, flagPresenter and statistic, each taken from its own Provider. The
 * constructor keeps the four dependencies, and create is a static factory that builds the same
 * injector from them.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.presenter.CommunityListPresenter;
import com.lordalia.xiaoy.remote.presenter.FriendAddPresenter;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityListFragment_MembersInjector implements MembersInjector<CommunityListFragment> {
    private final MembersInjector<BaseFragment> baseInjector;

    private final Provider<CommunityListPresenter> presenterProvider;

    private final Provider<FriendAddPresenter> communityPresenterProvider;

    private final Provider<StatisticSpyImpl> statisticSpyProvider;

    public CommunityListFragment_MembersInjector(
            MembersInjector<BaseFragment> baseInjector,
            Provider<CommunityListPresenter> presenterProvider,
            Provider<FriendAddPresenter> communityPresenterProvider,
            Provider<StatisticSpyImpl> statisticSpyProvider) {
        // These asserts only run when assertions are enabled; otherwise null arguments are stored
        // as given.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert communityPresenterProvider != null;
        this.communityPresenterProvider = communityPresenterProvider;
        assert statisticSpyProvider != null;
        this.statisticSpyProvider = statisticSpyProvider;
    }

    @Override
    public void injectMembers(CommunityListFragment instance) {
        // A null target is rejected with a NullPointerException before any field is assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass members are injected before the subclass fields, following the class
        // hierarchy.
        baseInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
        // Each get() asks its provider for a value at injection time; the FriendAddPresenter
        // provider fills the field named flagPresenter.
        instance.flagPresenter = communityPresenterProvider.get();
        instance.statistic = statisticSpyProvider.get();
    }

    public static MembersInjector<CommunityListFragment> create(
            MembersInjector<BaseFragment> baseInjector,
            Provider<CommunityListPresenter> presenterProvider,
            Provider<FriendAddPresenter> communityPresenterProvider,
            Provider<StatisticSpyImpl> statisticSpyProvider) {
        return new CommunityListFragment_MembersInjector(
                baseInjector, presenterProvider, communityPresenterProvider, statisticSpyProvider);
    }
}
