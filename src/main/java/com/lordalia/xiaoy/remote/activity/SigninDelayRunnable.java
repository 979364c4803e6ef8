/*
 * Reloads the sign-in history through the activity's presenter, reaching the activity through the
 * click listener that posted this runnable.
 */
package com.lordalia.xiaoy.remote.activity;

class SigninDelayRunnable implements Runnable {

    final SigninLoadClickListener owner;

    SigninDelayRunnable(SigninLoadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.presenter.loadHistory();
    }
}
