/*
 * Fetches the details of one placard by id through the repository, as a UseCase emitting
 * PlacardDetail. The id comes from setPlacardId and is read when buildUseCaseObservable runs, so
 * it must be set beforehand.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.placard.PlacardDetail;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class PlacardDetailCase extends UseCase<PlacardDetail> {

    private String placardId;
    private ApiRepository repository;

    /**
     * Overwrites any earlier id, so reusing the instance for another placard only needs this call
     * before building again.
     */
    public void setPlacardId(String placardId) {
        this.placardId = placardId;
    }

    @Inject
    protected PlacardDetailCase(ApiRepository repository, ThreadExecutor executor, PostExecutionThread postExecutionThread) {
        this(Schedulers.from(executor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private PlacardDetailCase(Scheduler threadScheduler, Scheduler postScheduler) {
        super(threadScheduler, postScheduler);
    }

    @Override
    public Observable<PlacardDetail> buildUseCaseObservable() {
        return repository.getPlacardDetail(placardId);
    }
}
