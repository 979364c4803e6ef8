/*
 * Fetches game recommendations as a UseCase emitting GameRecommend, passing a caller-supplied map
 * of string parameters to the repository. setParams must come before building, because
 * buildUseCaseObservable reads the field at that point.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.game.GameRecommend;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GameRecommendCase extends UseCase<GameRecommend> {

    private ApiRepository repository;
    private HashMap<String, String> params;

    @Inject
    protected GameRecommendCase(ApiRepository repository, ThreadExecutor executor, PostExecutionThread postExecutionThread) {
        this(Schedulers.from(executor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private GameRecommendCase(Scheduler threadScheduler, Scheduler postScheduler) {
        super(threadScheduler, postScheduler);
    }

    /**
     * Keeps the caller's map reference itself, so later edits to that map show up in the next
     * build. Without a call, null is passed.
     */
    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public Observable<GameRecommend> buildUseCaseObservable() {
        return repository.getGameRecommend(params);
    }
}
