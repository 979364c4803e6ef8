package com.lordalia.xiaoy.remote.fragment.herolist;

import com.lordalia.xiaoy.remote.domain.entity.herolist.GameRankInfo;
import com.lordalia.xiaoy.remote.presenter.HeroListPresenter;

/**
 * Refresh result handler. It shows the data through the existing adapter, then stops the refresh
 * spinner, and never creates an adapter.
 */
class RankDataCallback implements HeroListPresenter.KuafuRankListener {
    final HeroListFragment.RefreshListener refreshListener;

    RankDataCallback(HeroListFragment.RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
      }

    @Override
    public void onRankInfoLoaded(GameRankInfo gameRankInfo) {
        refreshListener.fragment.showRankInfo(gameRankInfo);
        refreshListener.fragment.refreshLayout.setRefreshing(false);
    }
}
