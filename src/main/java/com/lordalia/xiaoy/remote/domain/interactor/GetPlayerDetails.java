/*
 * Builds an observable for one player's details from the repository, keyed by a player id and a
 * hero id. The injected constructor wraps the thread executor as a scheduler and passes it, with
 * the post-execution scheduler, to the base class. setPlayerIdentity must run before the
 * observable is built.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.herolist.PlayerDetailsInfo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetPlayerDetails extends UseCase<PlayerDetailsInfo> {

    private ApiRepository repository;
    private String heroId, playerId;

    @Inject
    protected GetPlayerDetails(ApiRepository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected GetPlayerDetails(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    /**
     * Replaces both ids in one call. Values from an earlier call stay until it is called again.
     */
    public void setPlayerIdentity(String playerId, String heroId) {
        this.playerId = playerId;
        this.heroId = heroId;
    }

    @Override
    public Observable<PlayerDetailsInfo> buildUseCaseObservable() {
        // Note the order: the player id comes before the hero id, the same as in
        // setPlayerIdentity.
        return repository.getPlayerDetails(playerId, heroId);
    }
}
