package com.lordalia.xiaoy.remote;

import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The PostExecutionThread of the app: use-case results are delivered on the Android main thread.
 */
@Singleton
public class AndroidSchedulerProvider implements PostExecutionThread {

    @Inject
    public AndroidSchedulerProvider() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
