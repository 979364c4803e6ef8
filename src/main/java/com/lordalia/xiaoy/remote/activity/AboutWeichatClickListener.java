/*
 * Routes a debounced click from the about screen to the activity's weichatOnclick handler; the
 * binder reference is stored but not read here.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutWeichatClickListener extends DebouncingOnClickListener {

    final AboutActivity$$ViewBinder binder;
    final AboutActivity activity;

    AboutWeichatClickListener(AboutActivity$$ViewBinder viewBinder, AboutActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // DebouncingOnClickListener calls this only after it filters out rapid repeat clicks.
        activity.weichatOnclick();
    }
}
