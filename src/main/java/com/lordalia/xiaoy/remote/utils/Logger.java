/*
 * Thin wrappers over android.util.Log that pass each message through String.valueOf, so a null
 * message is logged as "null".
 */
package com.lordalia.xiaoy.remote.utils;

import android.util.Log;

/**
 * App log: static (tag, msg) calls, and getInstance() for (msg) calls under the default tag.
 */
public class Logger {

    private static final String TAG = "xiaoy";
    private static final Logger instance = new Logger();

    /**
     * The instance methods all log under the tag "xiaoy": log and info at info level, debug at
     * debug level, print at verbose level.
     */
    public static Logger getInstance() {
        return instance;
    }

    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * d and debug make the same call.
     */
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void log(String msg) {
        log(TAG, msg);
    }

    public void debug(String msg) {
        d(TAG, msg);
    }

    public void print(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public void info(String msg) {
        log(TAG, msg);
    }
}
