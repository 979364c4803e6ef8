/*
 * Forwards clicks on a bound view of AboutActivity to its bbsOnclick method, using ButterKnife's
 * debouncing base class, which ignores clicks that arrive in quick succession.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutBbsClickListener extends DebouncingOnClickListener {
    final AboutActivity$$ViewBinder binder;

    final AboutActivity activity;

    AboutBbsClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
        this.binder = binder;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.bbsOnclick();
    }
}
