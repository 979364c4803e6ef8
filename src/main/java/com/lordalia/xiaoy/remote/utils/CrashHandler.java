/*
 * init must run before a crash for this handler to take effect: it saves the current default
 * handler and puts this one in its place. On a crash the trace is turned into text once, written
 * to the error log, and reported only if statisticSpy was injected. The exception then goes on to
 * the saved handler, if there was one.
 */
package com.lordalia.xiaoy.remote.utils;

import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;
import com.valrevo.statistic.XiaoyEventAgent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Records an uncaught exception through the statistics agent's error log, then hands it on to
 * the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    @Inject
    StatisticSpyImpl statisticSpy;

    private Thread.UncaughtExceptionHandler previous;

    public void init() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        Logger.error("CrashHandler", trace.toString());
        if (statisticSpy != null) {
            XiaoyEventAgent.onError(statisticSpy, trace.toString(), new HashMap<String, String>());
        }
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }
}
