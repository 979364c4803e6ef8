/*
 * Builds a Flag observable from the repository's uploadImages call, sending the file map stored by
 * setFiles. The injected constructor wraps the thread executor as a scheduler and passes it, with
 * the post-execution scheduler, to the base class.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class UploadFiles extends UseCase<Flag> {

    private ApiRepository repository;
    /**
     * Maps string keys to files. It holds the caller's map reference, not a copy, and is null
     * until setFiles runs.
     */
    private HashMap<String, File> files;

    @Inject
    protected UploadFiles(ApiRepository repository, ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    private UploadFiles(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    public void setFiles(HashMap<String, File> files) {
        this.files = files;
    }

    @Override
    public Observable<Flag> buildUseCaseObservable() {
        // files is read when this runs, so setFiles has to be called first.
        return repository.uploadImages(files);
    }

}
