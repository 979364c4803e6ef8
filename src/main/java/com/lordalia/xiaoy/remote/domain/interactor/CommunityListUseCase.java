/*
 * Loads a CommunityList for one community id and sort type through the repository's
 * getCommunityList. The two setters sit above the fields they write. Values stay until overwritten
 * and are read only when execute builds the observable on the caller's thread; the stream is then
 * subscribed on the injected executor and observed on the post-execution scheduler.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.community.CommunityList;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class CommunityListUseCase extends UseCase<CommunityList> {
    private ApiRepository repository;

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    private String communityId;
    private String sortType;

    @Inject
    protected CommunityListUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected CommunityListUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    @Override
    public Observable<CommunityList> buildUseCaseObservable() {
        // Changing only the sort type and calling execute again issues a new request with the same
        // community id.
        return repository.getCommunityList(communityId, sortType);
    }
}
