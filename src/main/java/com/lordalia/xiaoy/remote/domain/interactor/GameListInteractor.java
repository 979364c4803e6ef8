/*
 * Use case that fetches the game list from ApiRepository, using the params map set beforehand, on
 * the two schedulers handed to UseCase.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.game.GameList;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * 获取游戏列表
 *
 */

public class GameListInteractor extends UseCase<GameList> {

    /**
     * Turns the executor into an RxJava scheduler and takes the post-execution scheduler. The
     * repository is stored only after this(...) because the delegated constructor call has to come
     * first.
     */
    @Inject
    protected GameListInteractor(ApiRepository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private GameListInteractor(Scheduler executorScheduler, Scheduler postExecutionThread) {
        super(executorScheduler, postExecutionThread);
    }

    private ApiRepository repository;
    private HashMap<String, String> params;

    /**
     * Call before the observable is built; this exact map is passed to getGameList, and without a
     * call it is null.
     */
    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    @Override
    public Observable<GameList> buildUseCaseObservable() {
        return this.repository.getGameList(params);
    }
}
