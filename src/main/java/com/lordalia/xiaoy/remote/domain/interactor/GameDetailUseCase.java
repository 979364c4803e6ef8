/*
 * Fetches GameDetailInfo for one game id from the repository's getGameDetail. The id comes from
 * setGameId, which is declared above its field; the value stays until replaced and is read when
 * execute builds the observable.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.game.GameDetailInfo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GameDetailUseCase extends UseCase<GameDetailInfo>{
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    private String gameId;

    private ApiRepository repository;

    @Inject
    protected GameDetailUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        // Wraps the injected ThreadExecutor with Schedulers.from so subscription runs on the
        // executor's threads; results are observed on the PostExecutionThread's scheduler.
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected GameDetailUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    @Override
    public Observable<GameDetailInfo> buildUseCaseObservable() {
        return repository.getGameDetail(gameId);
    }
}
