/*
 * Wraps the repository's add-remark request as a UseCase emitting AddRemarkInfo. setRemark stores
 * the id and content, and buildUseCaseObservable reads them only when it runs, so they must be set
 * first.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.article.AddRemarkInfo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class AddRemarkCase extends UseCase<AddRemarkInfo> {

    private ApiRepository repository;
    private String remarkId;
    private String remarkContent;

    @Inject
    protected AddRemarkCase(ApiRepository repository, ThreadExecutor executor, PostExecutionThread postExecutionThread) {
        // The delegating call has to come first in Java, so the repository is assigned only after
        // the superclass has received both schedulers.
        this(Schedulers.from(executor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected AddRemarkCase(Scheduler threadScheduler, Scheduler postScheduler) {
        super(threadScheduler, postScheduler);
    }

    /**
     * Until this is called, both fields are null and are passed to the repository as null.
     */
    public void setRemark(String remarkId, String remarkContent) {
        this.remarkId = remarkId;
        this.remarkContent = remarkContent;
    }

    @Override
    public Observable<AddRemarkInfo> buildUseCaseObservable() {
        return repository.addRemark(remarkId, remarkContent);
    }
}
