package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Fetches one page of the user's bound game roles for a game (an empty appId is every game).
 */
public class GetUserGameRoles extends UseCase<UserGameRoles> {

    private ApiRepository repository;
    private String appId;
    private String currentPage;
    private String pageSize;

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Inject
    protected GetUserGameRoles(ApiRepository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        // Schedulers are wired through the protected two-argument constructor; the repository is
        // set only on this injected path.
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected GetUserGameRoles(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    /**
     * Fields are read when this runs, so all three setters must come first; unset values are passed
     * as null.
     */
    @Override
    public Observable<UserGameRoles> buildUseCaseObservable() {
        return repository.getUserGameRoles(this.appId, this.currentPage, this.pageSize);
    }

}
