/*
 * Loads four rank lists (weekly, daily, kuafu and game) through one shared GameRankUseCase. Each
 * load method sets paging on that shared use case and executes it with its own subscriber class.
 * The subscriber class alone decides which activity setter and which listener receive the result,
 * so the request sent differs only in paging. The activity and the matching listener must be set
 * before a result arrives, because each handleRank calls both without null checks. Errors are only
 * logged and never reach the activity or listeners.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.util.Log;

import com.lordalia.xiaoy.remote.activity.HeroListActivity;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.herolist.GameRankInfo;
import com.lordalia.xiaoy.remote.domain.interactor.GameRankUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class HeroListPresenter {

    /**
     * Shared by all four lists; paging set by one load method stays on it for the next.
     */
    private GameRankUseCase rankInteractor;

    /**
     * Each listener is called by exactly one subscriber class, matching its name.
     */
    private RankListener weeklyListener;
    private RankListener dailyListener;
    private RankListener kuafuListener;
    private RankListener gameListener;

    /**
     * Receives every list through a list-specific setter, in addition to the listener.
     */
    private HeroListActivity activity;

    @Inject
    public HeroListPresenter(@Named("gameRankInfoCase") UseCase gameRankInfoUseCase) {
        // Cast at construction, so an injected use case of another type fails here.
        rankInteractor = (GameRankUseCase) gameRankInfoUseCase;
    }

    public void setActivity(HeroListActivity activity) {
        this.activity = activity;
    }

    public void setWeeklyRankListener(RankListener weeklyListener) {
        this.weeklyListener = weeklyListener;
    }

    public void setDailyRankListener(RankListener dailyListener) {
        this.dailyListener = dailyListener;
    }

    public void setKuafuRankListener(RankListener kuafuListener) {
        this.kuafuListener = kuafuListener;
    }

    public void setGameRankListener(RankListener gameListener) {
        this.gameListener = gameListener;
    }

    /**
     * Results go to setKuafuRank and kuafuListener.
     */
    public void loadKuafuRank(int pageIndex, int pageSize) {
        rankInteractor.setPaging(pageIndex, pageSize);
        rankInteractor.execute(new KuafuRankSubscriber());
    }

    /**
     * Results go to setTuanduiRank and gameListener.
     */
    public void loadGameRank(int pageIndex, int pageSize) {
        rankInteractor.setPaging(pageIndex, pageSize);
        rankInteractor.execute(new GameRankSubscriber());
    }

    /**
     * Results go to dailyListener and setTiaozhansaiRank.
     */
    public void loadDailyRank(int pageIndex, int pageSize) {
        rankInteractor.setPaging(pageIndex, pageSize);
        rankInteractor.execute(new DailyRankSubscriber());
    }

    /**
     * Results go to setZongzhanliRank and weeklyListener.
     */
    public void loadWeeklyRank(int pageIndex, int pageSize) {
        rankInteractor.setPaging(pageIndex, pageSize);
        rankInteractor.execute(new WeeklyRankSubscriber());
    }

    /**
     * Receives one loaded rank list; the same type serves the weekly, daily, kuafu and game lists.
     */
    public interface RankListener {
        void onRankLoaded(GameRankInfo gameRankInfo);
    }

    /**
     * Same shape as the other three subscribers: cast in onNext, log on completion, and log plus
     * LogHelper on error.
     */
    private final class KuafuRankSubscriber extends Subscriber {
        @Override
        public void onNext(Object obj) {
            GameRankInfo rankInfo = (GameRankInfo) obj;
            handleRank(rankInfo);
        }

        @Override
        public void onCompleted() {
            Log.e("KuafuGameRankInfo", "onCompleted");
        }

        @Override
        public void onError(Throwable throwable) {
            Log.e("KuafuGameRankInfo", "onError:" + throwable.toString());
            LogHelper.error(throwable.getMessage());
        }

        public void handleRank(GameRankInfo gameRankInfo) {
            activity.setKuafuRank(gameRankInfo);
            kuafuListener.onRankLoaded(gameRankInfo);
        }
    }

    private final class GameRankSubscriber extends Subscriber {
        @Override
        public void onNext(Object obj) {
            GameRankInfo rankInfo = (GameRankInfo) obj;
            handleRank(rankInfo);
        }

        @Override
        public void onCompleted() {
            Log.e("GameRankInfo", "onCompleted");
        }

        @Override
        public void onError(Throwable throwable) {
            Log.e("GameRankInfo", "onError:" + throwable.toString());
            LogHelper.error(throwable.getMessage());
        }

        public void handleRank(GameRankInfo gameRankInfo) {
            activity.setTuanduiRank(gameRankInfo);
            gameListener.onRankLoaded(gameRankInfo);
        }
    }

    private final class DailyRankSubscriber extends Subscriber {
        @Override
        public void onNext(Object obj) {
            GameRankInfo rankInfo = (GameRankInfo) obj;
            handleRank(rankInfo);
        }

        @Override
        public void onCompleted() {
            Log.e("GameRankInfo", "onCompleted");
        }

        @Override
        public void onError(Throwable throwable) {
            Log.e("GameRankInfo", "onError:" + throwable.toString());
            LogHelper.error(throwable.getMessage());
        }

        public void handleRank(GameRankInfo gameRankInfo) {
            // Unlike the other three subscribers, the daily one notifies its listener before the
            // activity.
            dailyListener.onRankLoaded(gameRankInfo);
            activity.setTiaozhansaiRank(gameRankInfo);
        }
    }

    private final class WeeklyRankSubscriber extends Subscriber {
        @Override
        public void onNext(Object obj) {
            GameRankInfo rankInfo = (GameRankInfo) obj;
            handleRank(rankInfo);
        }

        @Override
        public void onCompleted() {
            Log.e("ZZLGameRankInfo", "onCompleted");
        }

        @Override
        public void onError(Throwable throwable) {
            Log.e("ZZLGameRankInfo", "onError:" + throwable.toString());
            LogHelper.error(throwable.getMessage());
        }

        public void handleRank(GameRankInfo gameRankInfo) {
            activity.setZongzhanliRank(gameRankInfo);
            weeklyListener.onRankLoaded(gameRankInfo);
        }
    }
}
