package com.lordalia.xiaoy.remote.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * Window setup shared by the activities: a translucent status bar over the content.
 */
public class ActivityUtils {

    public static void setup(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
