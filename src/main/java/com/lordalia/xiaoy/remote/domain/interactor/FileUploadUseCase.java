/*
 * Uploads a list of files to the repository's uploadFiles together with a target string and a type
 * string, emitting a Flag. Each of the three setters stores one value and sits just above the
 * field it writes. All three are read only when execute builds the observable. The list is kept by
 * reference, so changing it before execute changes what is uploaded.
 */
package com.lordalia.xiaoy.remote.domain.interactor;

import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public class FileUploadUseCase extends UseCase<Flag>  {
    private ApiRepository repository;

    public void setUploadTarget(String uploadTarget) {
        this.uploadTarget = uploadTarget;
    }

    private String uploadTarget;

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    private String uploadType;

    public void setFiles(List<File> files) {
        this.files = files;
    }

    private List<File> files;

    @Inject
    protected FileUploadUseCase(ApiRepository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        this(Schedulers.from(threadExecutor), postExecutionThread.getScheduler());
        this.repository = repository;
    }

    protected FileUploadUseCase(Scheduler subscribeOnScheduler, Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
    }

    @Override
    public Observable<Flag> buildUseCaseObservable() {
        // The values are passed on exactly as stored, including an empty list or nulls for
        // anything never set.
        return repository.uploadFiles(uploadTarget, uploadType, files);
    }
}
