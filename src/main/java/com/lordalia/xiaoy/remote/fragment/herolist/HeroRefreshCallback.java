/*
 * Takes a swipe refresh's result for HeroListFragment2, rebinds the ranking through the
 * package-level helper, then stops the pull-to-refresh spinner.
 */
package com.lordalia.xiaoy.remote.fragment.herolist;

import com.lordalia.xiaoy.remote.domain.entity.herolist.GameRankInfo;
import com.lordalia.xiaoy.remote.presenter.HeroListPresenter;

/**
 * 刷新数据回调
 */
class HeroRefreshCallback implements HeroListPresenter.RankListener {
    final HeroListFragment2.HeroRefreshListener listener;

    HeroRefreshCallback(HeroListFragment2.HeroRefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public void onRankLoaded(GameRankInfo gameRankInfo) {
        HeroListFragment2.refreshRankData(listener.owner, gameRankInfo);
        // The spinner stops only here, after the new data is bound.
        listener.owner.refreshLayout.setRefreshing(false);
    }
}
