/*
 * Listens for state changes of the lottery wheel. While the activity is not flagged as scrolling,
 * it prints the wheel's current item to standard output. The state and item arguments are not
 * used.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.widget.wheelview.WheelStateListener;
import com.lordalia.xiaoy.remote.widget.wheelview.WheelView;

class LotteryWheelChangeListener implements WheelStateListener {
    final LotteryActivity activity;

    LotteryWheelChangeListener(LotteryActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onWheelStateChanged(final WheelView wv, final int state, final int item) {
        if (!activity.scrolling) {
            System.out.println("轮子item---->" + wv.getCurrentItem());
        }
    }
}
