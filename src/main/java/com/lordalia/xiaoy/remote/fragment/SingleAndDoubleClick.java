package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

/**
 * Tells single from double clicks: a second click within 350 ms is a double click; otherwise the
 * single click is reported when the 350 ms have passed, on the UI thread.
 */
abstract class SingleAndDoubleClick implements View.OnClickListener {
    private boolean waiting;

    @Override
    public void onClick(View v) {
        if (waiting) {
            waiting = false;
            onDoubleClick();
            return;
        }
        waiting = true;
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (waiting) {
                    waiting = false;
                    onSingleClick();
                }
            }
        }, 350L);
    }

    abstract void onSingleClick();

    abstract void onDoubleClick();
}
