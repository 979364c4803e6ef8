/*
 * Extends Executor without adding methods, so implementations only need to supply
 * execute(Runnable).
 */
package com.lordalia.xiaoy.remote.domain.executor;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {
}
