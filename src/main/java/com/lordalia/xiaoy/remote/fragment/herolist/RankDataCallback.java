/*
 * A rank listener used for pull-to-refresh. It hands the loaded ranking to the fragment reached
 * through the refresh listener, then ends the refresh spinner.
 */
package com.lordalia.xiaoy.remote.fragment.herolist;

import com.lordalia.xiaoy.remote.domain.entity.herolist.GameRankInfo;
import com.lordalia.xiaoy.remote.presenter.HeroListPresenter;

class RankDataCallback implements HeroListPresenter.RankListener {
    final HeroListFragment.RefreshListener refreshListener;

    RankDataCallback(HeroListFragment.RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
      }

    @Override
    public void onRankLoaded(GameRankInfo gameRankInfo) {
        refreshListener.fragment.showRankInfo(gameRankInfo);
        refreshListener.fragment.refreshLayout.setRefreshing(false);
    }
}
