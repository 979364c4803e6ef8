/*
 * Receives the result of a swipe-to-refresh load: it passes the data to
 * HeroListFragment3.showRankInfo, which keeps or creates the adapter, then hides the refresh
 * spinner.
 */
package com.lordalia.xiaoy.remote.fragment.herolist;

import com.lordalia.xiaoy.remote.domain.entity.herolist.GameRankInfo;
import com.lordalia.xiaoy.remote.presenter.HeroListPresenter;

class RefreshCallback implements HeroListPresenter.RankListener {
    final HeroListFragment3.RefreshListener refreshListener;
    RefreshCallback(HeroListFragment3.RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onRankLoaded(GameRankInfo result) {
        refreshListener.fragment.showRankInfo(result);
        refreshListener.fragment.refreshLayout.setRefreshing(false);
    }
}
