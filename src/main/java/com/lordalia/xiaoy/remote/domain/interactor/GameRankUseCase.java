/*
 * Requests one page of GameRankInfo from the repository's getGameRank, using a page number and
 * page size that setPaging sets together.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.herolist.GameRankInfo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GameRankUseCase extends UseCase<GameRankInfo> {
    private ApiRepository repository;

    /**
     * Both default to 0 until setPaging is called, and in that case 0 and 0 are what the
     * repository receives.
     */
    private int page;
    private int pageSize;

    @Inject
    protected GameRankUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected GameRankUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setPaging(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public Observable buildUseCaseObservable() {
        // Page comes before page size, the same order as setPaging's parameters; for example,
        // setPaging(2, 20) followed by execute asks for page 2 with size 20.
        return repository.getGameRank(page, pageSize);
    }
}
