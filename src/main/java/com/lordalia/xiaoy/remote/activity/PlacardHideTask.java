package com.lordalia.xiaoy.remote.activity;

import android.view.View;

/**
 * Runnable that sets the placard activity's parent view to GONE, so it stops taking layout space
 * and touches.
 */
class PlacardHideTask implements Runnable {

    final PlacardDetailActivity activity;

    PlacardHideTask(PlacardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.parentView.setVisibility(View.GONE);
    }

}
