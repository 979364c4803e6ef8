/*
 * Closes the about screen when the clicked view is tapped, by finishing the activity passed in at
 * construction.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class AboutFinishClickListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutFinishClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
