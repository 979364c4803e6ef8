/*
 * A timer-thread tick that takes one second off the view's remaining time, floors it at zero, and
 * posts an empty message so the handler redraws on its own thread.
 */
package com.lordalia.xiaoy.remote.widget;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
    final CountdownTextView view;

    CountdownTimerTask(CountdownTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.startTime > 0) {
            view.startTime -= 1000;
        }
        // Example: 2500 ms ticks to 1500, then 500, then -500, which is clamped to 0.
        if (view.startTime < 0) {
            view.startTime = 0;
        }
        view.handler.sendEmptyMessage(0);
    }
}
