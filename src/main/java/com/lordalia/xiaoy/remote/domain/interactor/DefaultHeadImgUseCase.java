/*
 * Takes no input and returns the repository's getDefaultHeadImg stream as DefaultHeadImg, so each
 * execute issues the same request. The scheduler constructor is private, so outside code can build
 * an instance only through the injected constructor, which also supplies the repository.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.DefaultHeadImg;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class DefaultHeadImgUseCase extends UseCase<DefaultHeadImg> {
    private ApiRepository repository;

    @Inject
    protected DefaultHeadImgUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    /**
     * This is reached only through this(...) above and cannot set the repository itself.
     */
    private DefaultHeadImgUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    @Override
    public Observable<DefaultHeadImg> buildUseCaseObservable() {
        return repository.getDefaultHeadImg();
    }
}
