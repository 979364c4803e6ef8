package com.lordalia.xiaoy.remote.data.executor;

import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Decorated {@link ThreadPoolExecutor }, with 5 core threads and at most 10 threads.
 * Threads above the core size are reclaimed after being idle for 10s.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {

    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    private String mThreadName = "JobExecutor";

    private final BlockingQueue<Runnable> workQueue;

    private final ThreadFactory threadFactory;

    private final ThreadPoolExecutor threadPool;

    @Inject public JobExecutor() {

        this.workQueue = new LinkedBlockingQueue<>();

        this.threadFactory = new JobThreadFactory();

        /**
         * Create a thread pool with 5 core threads and at most 10,
         * threads above the core size are reclaimed after 10s idle
         */
        this.threadPool = new ThreadPoolExecutor(5, 10, 10, keepAliveUnit, workQueue, threadFactory);
    }

    @Override public void execute(Runnable runnable) {
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        this.threadPool.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private int threadCount = 0;

        JobThreadFactory() {
        }

        @Override public Thread newThread(Runnable r) {
            return new Thread(r, "android_" + (threadCount++));
        }
    }
}
