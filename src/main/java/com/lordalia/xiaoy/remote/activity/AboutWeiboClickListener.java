/*
 * Routes a click on the about screen to AboutActivity.weiboOnclick; the ButterKnife base class
 * calls doClick instead of onClick and debounces rapid repeat taps.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutWeiboClickListener extends DebouncingOnClickListener {

    final AboutActivity$$ViewBinder binder;

    final AboutActivity activity;

    AboutWeiboClickListener(AboutActivity$$ViewBinder viewBinder, AboutActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {

        activity.weiboOnclick();

    }
}
