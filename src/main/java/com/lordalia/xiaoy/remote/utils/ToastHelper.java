/*
 * Shows toasts through one shared instance while holding back a repeat of the same message within
 * 3000 ms. The instance keeps the Context passed to the first getInstance call.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;

public class ToastHelper {
    Context context;
    /**
     * Maps each message to the time it was last shown; entries are never removed.
     */
    private HashMap<Object, Long> lastShownTimes = new HashMap<Object, Long>();
    private static ToastHelper instance;
    private ToastHelper(Context context) {
        this.context = context;
    }

    public static ToastHelper getInstance(Context context) {
        if (instance == null) {
            // Later calls ignore their context argument and reuse the first one.
            instance = new ToastHelper(context);
        }

        return instance;
    }

    public void showToast(String message) {
        showToastWithDuration(message, Toast.LENGTH_SHORT);
    }

    public void showToastWithDuration(String message, int duration) {
        // Example: a message shown at t=0 is suppressed at t=2500 and shown again at t=3001; the
        // duration argument does not affect the window.
        if (lastShownTimes.get(message) == null || System.currentTimeMillis() - lastShownTimes.get(message) > 3000) {
            Toast.makeText(context, message, duration).show();
            lastShownTimes.put(message, System.currentTimeMillis());
        }
    }
}
