/*
 * Builds a Flag observable from the repository's logout call and takes no input of its own. The
 * injected constructor wraps the thread executor as a scheduler and passes it, with the
 * post-execution scheduler, to the base class.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class CheckFlagStatus extends UseCase<Flag> {

    private ApiRepository repository;

    @Inject
    protected CheckFlagStatus(ApiRepository repository, ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread) {
        // The repository is stored only after the private constructor returns, because the
        // this(...) call must come first.
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private CheckFlagStatus(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    @Override
    public Observable<Flag> buildUseCaseObservable() {
        return repository.logout();
    }

}
