/*
 * Writes Android log messages prefixed with the calling code's file, line and method, which it
 * reads from the current thread's stack. The debug, info, warn and error wrappers pass a fixed
 * priority and defaultTag to log. log returns at once when enabled is false, then picks the tag,
 * builds the message and maps the priority to a Log level.
 */
package com.lordalia.xiaoy.remote.data.utils;

import android.util.Log;

public class LogHelper {
    public static final String TAG = LogHelper.class.getSimpleName();

    /**
     * Public and static, so any class can switch all LogHelper output off at runtime.
     */
    public static boolean enabled = true;

    public static String prefix = "";

    public static String defaultTag = "";

    public static void debug(final Object msg) {
        log(2, defaultTag, msg);
    }

    public static void info(final Object msg) {
        log(3, defaultTag, msg);
    }

    public static void warn(final Object msg) {
        log(4, defaultTag, msg);
    }

    public static void error(final Object msg) {
        log(5, defaultTag, msg);
    }

    public static void errorWithTag(String tag, final Object msg) {
        log(5, tag, msg);
    }

    /**
     * Methods for logging
     *
     * @param priority      : 1 verbose, 2 debug, 3 info, 4 warn, 5 error; other values log nothing
     * @param tag           : tag to log with; null uses the caller's file name
     * @param loggableOject : object to be logged
     */
    public static void log(int priority, String tag, Object loggableOject) {
        if (!enabled) return;

        // When log is called directly instead of through a wrapper, one frame fewer sits between
        // it and the caller, so the element at index 4 names the caller's caller.
        StackTraceElement[] stackTrace =
                Thread.currentThread().getStackTrace();

        // index 4 is the code that called one of the public logging methods
        String fileName = stackTrace[4].getFileName();
        String methodName = stackTrace[4].getMethodName();
        int lineNumber = stackTrace[4].getLineNumber();
        // Only null falls back to the file name. The wrappers pass defaultTag, so they use the
        // file name only if defaultTag has been set to null.
        if (tag == null) tag = fileName;
        // Upper-cases the first letter, so "onCreate" becomes "OnCreate".
        methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);

        StringBuilder logMessage = new StringBuilder();
        String prefix = "[ (" + fileName + ":" + lineNumber + ")#" + methodName + " ] ";
        logMessage.append(prefix);

        // A null object logs a fixed notice instead. The null check below covers a toString() that
        // returns null.
        String msg = loggableOject == null ? "Log with null Object" : loggableOject.toString();
        if (msg != null) {
            logMessage.append(msg);
        }

        // Priority 1 is reached only by calling log directly, because the wrappers pass 2 to 5.
        switch (priority) {
            case 1:
                Log.v(tag, logMessage.toString());
                break;
            case 2:
                Log.d(tag, logMessage.toString());
                break;
            case 3:
                Log.i(tag, logMessage.toString());
                break;
            case 4:
                Log.w(tag, logMessage.toString());
                break;
            case 5:
                Log.e(tag, logMessage.toString());
                break;
            default:
                break;
        }
    }
}
