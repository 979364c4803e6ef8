package com.lordalia.xiaoy.remote.activity;

import android.view.View;

/**
 * Completion callback for the zoom-out in PlacardClickListener; it reaches the activity through
 * that listener and sets parentView to GONE.
 */
class PlacardPhotoHideTask implements Runnable {

    final PlacardClickListener parent;

    PlacardPhotoHideTask(PlacardClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {

        parent.activity.parentView.setVisibility(View.GONE);
    }

}
