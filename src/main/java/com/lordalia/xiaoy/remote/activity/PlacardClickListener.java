/*
 * Toggles a zoomed photo view. Tapping the content picture records its info and animates the zoom
 * in over a fading-in background. Any other clicked view fades the background out and animates the
 * zoom back out.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.widget.photoview.PhotoView;

class PlacardClickListener implements View.OnClickListener {

    final PlacardDetailActivity activity;

    PlacardClickListener(PlacardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.ivContentPic) {
            PhotoView imageView = (PhotoView) view;
            // zoomCallback is kept on the activity so the later animateOut call receives the same
            // info as animateIn.
            activity.zoomCallback = imageView.getInfo();
            activity.backgroundView.startAnimation(activity.fadeIn);
            activity.backgroundView.setVisibility(View.VISIBLE);
            activity.parentView.setVisibility(View.VISIBLE);
            activity.zoomPhoto.animateIn(activity.zoomCallback);
        } else {
            activity.backgroundView.startAnimation(activity.fadeOut);
            // When the zoom-out completes, PlacardPhotoHideTask sets parentView to GONE.
            activity.zoomPhoto.animateOut(activity.zoomCallback, new PlacardPhotoHideTask(this));
        }

    }
}
