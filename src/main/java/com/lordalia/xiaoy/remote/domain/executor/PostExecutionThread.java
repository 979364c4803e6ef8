package com.lordalia.xiaoy.remote.domain.executor;

import rx.Scheduler;

/**
 * Implementations supply the Scheduler; this interface only exposes it.
 */
public interface PostExecutionThread {

    /***
     * @return a {@link rx.Scheduler}
     */
    Scheduler getScheduler();
}
