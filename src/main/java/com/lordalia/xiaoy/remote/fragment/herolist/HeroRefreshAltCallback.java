/*
 * Takes a swipe refresh's result for HeroListAltFragment, rebinds the ranking through the
 * package-level helper, then stops the pull-to-refresh spinner.
 */
package com.lordalia.xiaoy.remote.fragment.herolist;

import com.lordalia.xiaoy.remote.domain.entity.herolist.GameRankInfo;
import com.lordalia.xiaoy.remote.presenter.HeroListPresenter;

/**
 * 刷新数据回调
 */
class HeroRefreshAltCallback implements HeroListPresenter.RankListener {
    final HeroListAltFragment.HeroRefreshAltListener listener;

    HeroRefreshAltCallback(HeroListAltFragment.HeroRefreshAltListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public void onRankLoaded(GameRankInfo gameRankInfo) {
        HeroListAltFragment.refreshAltRankData(listener.owner, gameRankInfo);
        // The spinner stops only here, after the new data is bound.
        listener.owner.refreshLayout.setRefreshing(false);
    }
}
