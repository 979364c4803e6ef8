/*
 * Builds an observable for a user's sign history for one year and month from the repository. The
 * injected constructor wraps the thread executor as a scheduler and passes it, with the
 * post-execution scheduler, to the base class. setYearMonth must come first.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.sign.UserSignHistory;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class GetUserSignHistory extends UseCase<UserSignHistory> {

    private ApiRepository repository;
    /**
     * Both are strings passed on unparsed, and both are null until setYearMonth runs.
     */
    private String year, month;

    @Inject
    protected GetUserSignHistory(ApiRepository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private GetUserSignHistory(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    /**
     * Sets year and month together, so a build never sees one value updated without the other.
     */
    public void setYearMonth(String year, String month) {
        this.year = year;
        this.month = month;
    }

    @Override
    public Observable<UserSignHistory> buildUseCaseObservable() {
        return repository.getUserSignHistory(year, month);
    }
}
