/*
 * Receives heartbeat results for a DeviceConnectionPresenter: values and completion are ignored,
 * and an error cancels the presenter's subscription field if it has been set.
 */
package com.lordalia.xiaoy.remote.presenter;

import rx.Subscriber;

class HeartbeatSubscriber extends Subscriber<Void> {
    final DeviceConnectionPresenter owner;

    HeartbeatSubscriber(DeviceConnectionPresenter presenter) {
        this.owner = presenter;
    }

    public void onCompleted() {
    }

    public void onError(Throwable e) {
        if (this.owner.subscription != null) {
            this.owner.subscription.unsubscribe();
        }
    }

    public void onNext(Void aVoid) {
        handleResult(aVoid);
    }

    public void handleResult(Void aVoid) {
    }
}
