package com.lordalia.xiaoy.remote.gamesocket.util;

public class ThreadUtils {
    /**
     * Creates a daemon thread for the given <code>runnable</code>, gives it the
     * supplied <code>name</code> and starts it.
     */
    public static Thread startDaemon(Runnable runnable, String name) {
        final Thread thread = newDaemonThread(runnable);
        thread.setName(name);
        thread.start();
        return thread;
    }

    /**
     * Returns an unstarted thread because setDaemon only works before start(); a daemon thread
     * does not keep the JVM alive.
     */
    public static Thread newDaemonThread(Runnable runnable) {
        final Thread result = new Thread(runnable);
        result.setDaemon(true);

        return result;
    }
}
