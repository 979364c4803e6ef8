/*
 * Emits the String from the repository's getRegionText and needs no parameters; subscription runs
 * on the injected executor and delivery on the post-execution scheduler.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class DefaultStringUseCase extends UseCase<String> {
    private ApiRepository repository;

    @Inject
    protected DefaultStringUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        // Java requires the delegating this(...) call first, so repository is assigned afterwards;
        // the base constructor only stores schedulers, so nothing reads the null repository before
        // this line.
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private DefaultStringUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    @Override
    public Observable<String> buildUseCaseObservable() {
        return repository.getRegionText();
    }
}
