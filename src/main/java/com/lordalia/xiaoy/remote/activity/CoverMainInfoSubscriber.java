/*
 * Stores the main info loaded at startup in activity.mainInfo, where CoverLaunchRunnable picks it
 * up for the next screen. Errors are ignored, so a failed load leaves the field unchanged.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.domain.entity.home.MainInfo;
import com.lordalia.xiaoy.remote.utils.Logger;

import rx.Subscriber;

class CoverMainInfoSubscriber extends Subscriber<MainInfo> {
    final CoverActivity activity;

    CoverMainInfoSubscriber(CoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(MainInfo o) {
        handleMainInfo(o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void handleMainInfo(MainInfo mainInfo){
        Logger.getInstance().info("MainInfo --> " + mainInfo);
        activity.mainInfo = mainInfo;
    }
}
