/*
 * Starts the main info request on MainActivity's interactor. Results go to a MainInfoSubscriber,
 * which reaches the activity through this runnable.
 */
package com.lordalia.xiaoy.remote.activity;

class MainInfoLoadRunnable implements Runnable {
    final MainActivity activity;

    MainInfoLoadRunnable(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        activity.mainInfoInteractor.execute(new MainInfoSubscriber(this));
    }
}
