/*
 * Sends error-level messages to the Android log under the tag "debug_log" whenever the private
 * enabled flag, set true here, allows it.
 */
package com.lordalia.xiaoy.remote.data.utils;

import android.util.Log;

public class DebugLog {

    private static boolean enabled = true;

    public static void error(String msg) {
        if (enabled)
            Log.e("debug_log", msg);
    }
}
