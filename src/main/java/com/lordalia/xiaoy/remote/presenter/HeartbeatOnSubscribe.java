/*
 * On each subscription, checks the owning presenter's socketClient. It either sends one heartbeat
 * and emits a single null, or fails with an error; it never calls onCompleted.
 */
package com.lordalia.xiaoy.remote.presenter;

import rx.Observable;
import rx.Subscriber;

class HeartbeatOnSubscribe implements Observable.OnSubscribe<Void> {
    final HeartbeatFunc owner;

    HeartbeatOnSubscribe(HeartbeatFunc func) {
        this.owner = func;
    }

    public void call(Subscriber<? super Void> subscriber) {
        sendHeartbeat(subscriber);
    }

    // Sends "hb" over the socket, or reports an error if the connection is gone
    public void sendHeartbeat(Subscriber<? super Void> subscriber) {
        // Null is tested first so isConnected() is never called on a missing client.
        if (this.owner.owner.socketClient == null || !this.owner.owner.socketClient.isConnected()) {
            subscriber.onError(new Exception("连接断开"));
            return;
        }
        this.owner.owner.socketClient.send("hb");
        subscriber.onNext(null);
    }
}
