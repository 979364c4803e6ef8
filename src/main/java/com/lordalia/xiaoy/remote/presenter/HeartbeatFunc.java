/*
 * Maps each incoming Long to a new heartbeat Observable and ignores the value; nothing is sent
 * until that Observable is subscribed, and then HeartbeatOnSubscribe reads the presenter's socket.
 */
package com.lordalia.xiaoy.remote.presenter;

import rx.Observable;
import rx.functions.Func1;

class HeartbeatFunc implements Func1<Long, Observable<Void>> {
    final DeviceConnectionPresenter owner;

    HeartbeatFunc(DeviceConnectionPresenter presenter) {
        this.owner = presenter;
    }

    public Observable<Void> call(Long aLong) {
        return createObservable(aLong);
    }

    public Observable<Void> createObservable(Long aLong) {
        return Observable.create(new HeartbeatOnSubscribe(this));
    }
}
