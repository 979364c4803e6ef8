/*
 * Reads the display size in pixels from the context's resources, and asks NetworkUtil whether any
 * connection exists.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DeviceUtil {

    public static boolean isNetworkAvailable(Context context) {
        NetworkUtil.NetworkType type = NetworkUtil.getNetworkType(context);
        // A null type counts as no network.
        return type != null && type != NetworkUtil.NetworkType.NETWORN_NONE;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
