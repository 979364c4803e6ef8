/*
 * Routes debug output to Android logcat, gated by the compile-time constant DEBUG. Most methods
 * log under one fixed tag with the caller's TAG prefixed to the message, while the zz family uses
 * its own tag with a "|||" separator and a level string that picks the logcat priority.
 */
package com.lordalia.paylib.utils;

import android.util.Log;

/**
 * LOG information control class
 * 
 */
public class LOG {
	public static final boolean DEBUG = true;

	public static final boolean DEBUG2 = false;
	public static final boolean DEBUG3 = false;
	public static final boolean DEBUG_NETWORK = false;
	public static final boolean DEBUG_MD = false;
	public static final boolean DEBUG_CACHE = false;
	public static final boolean DEBUG4 = false;

	/**
	 * Logs at info level whether or not DEBUG is set.
	 */
	public static void CC(String msg) {
		Log.i("CC", msg);
	}

	public static void v(String TAG, String message) {
		if (DEBUG) {
			Log.v("STV_SDK", message);
		}
	}

	public static void i(String TAG, String message) {
		if (DEBUG) {
			Log.i("STV_SDK", TAG + ":" + message);
		}
	}

	public static void w(String TAG, String message) {
		if (DEBUG) {
			Log.w("STV_SDK", TAG + ":" + message);
		}
	}

	public static void e(String TAG, String message) {
		if (DEBUG) {
			Log.e("STV_SDK", TAG + ":" + message);
			zz(TAG, message, "e");
		}
	}

	public static void zz(String TAG, String message) {
		if (DEBUG) {
			zz(TAG, message, "d");
		}
	}

	/**
	 * The level is matched ignoring case; any string other than d, i, w or e writes nothing.
	 */
	public static void zz(String TAG, String message, String level) {
		if (DEBUG) {
			if (level.equalsIgnoreCase("d")) {
				Log.d("zz", TAG + "|||" + message);
			} else if (level.equalsIgnoreCase("i")) {
				Log.i("zz", TAG + "|||" + message);
			} else if (level.equalsIgnoreCase("w")) {
				Log.w("zz", TAG + "|||" + message);
			}

			if (level.equalsIgnoreCase("e")) {
				Log.e("zz", TAG + "|||" + message);
			}
		}
	}
}
