/*
 * Loads one player's details. loadPlayerDetails sets the identifiers on the injected use case,
 * runs it with a subscriber that forwards the result to the activity, and records a network event.
 * Errors are logged and reported as an error event carrying the exception text. setActivity and
 * setStatisticSpy supply the targets that both paths use.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.util.Log;

import com.lordalia.xiaoy.remote.activity.PlayerDetailsActivity;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.herolist.PlayerDetailsInfo;
import com.lordalia.xiaoy.remote.domain.interactor.GetPlayerDetails;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;
import com.valrevo.statistic.XiaoyEventAgent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class PlayerDetailsPresenter {
    private GetPlayerDetails playerDetailsCase;

    @Inject
    public PlayerDetailsPresenter(@Named("playerDetailsInfoCase") UseCase playerDetailsCase) {
        // Throws ClassCastException if the injected use case is not a GetPlayerDetails.
        this.playerDetailsCase = (GetPlayerDetails) playerDetailsCase;
    }

    private PlayerDetailsActivity activity;

    public void setActivity(PlayerDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取选手详情信息
     */
    public void loadPlayerDetails(String heroId, String peiyangId) {
        // Must come before execute so that the use case queries these identifiers.
        playerDetailsCase.setPlayerIdentity(heroId, peiyangId);
        playerDetailsCase.execute(new PlayerDetailsSubscriber());
        XiaoyEventAgent.onNetwork(statisticSpy, "getPlayerDetailsInfo", null);
    }

    private final class PlayerDetailsSubscriber extends Subscriber {
        public void showPlayerDetails(PlayerDetailsInfo playerDetails) {
            // activity must be set before a result arrives, since it is called without a null
            // check.
            activity.showPlayerDetails(playerDetails);
        }

        @Override
        public void onCompleted() {
            Log.e("PlayerDetailsInfo", "onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Log.e("PlayerDetailsInfo", "onError:" + e.toString());
            LogHelper.error(e.getMessage());
            // The error event data has one entry, keyed error, holding e.toString().
            Map<String, String> map = new HashMap<>();
            map.put("error", e.toString());
            XiaoyEventAgent.onError(statisticSpy, "PlayerDetailsInfo", map);
        }

        @Override
        public void onNext(Object o) {
            showPlayerDetails((PlayerDetailsInfo) o);
        }
    }

    private StatisticSpyImpl statisticSpy;

    public void setStatisticSpy(StatisticSpyImpl statisticSpy) {
        this.statisticSpy = statisticSpy;
    }
}
