/*
 * Reloads the sign-in history after a retry click. It shows a loading message at once, then posts
 * the reload through SigninDelayRunnable to run 500 milliseconds later.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class SigninLoadClickListener implements View.OnClickListener {

    final SigninActivity activity;

    SigninLoadClickListener(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading("加载中...");
        activity.reloadButton.postDelayed(new SigninDelayRunnable(this), 500);
    }
}
