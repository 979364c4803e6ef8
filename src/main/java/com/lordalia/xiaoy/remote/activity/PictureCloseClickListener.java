/*
 * Closes the picture viewer by finishing PictureViewPagerActivity when the attached view is
 * clicked.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class PictureCloseClickListener implements View.OnClickListener {

    final PictureViewPagerActivity activity;

    PictureCloseClickListener (PictureViewPagerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {

        activity.finish();

    }
}
