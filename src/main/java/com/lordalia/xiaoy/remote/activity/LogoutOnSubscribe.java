/*
 * Adapts a CAS logout to an RxJava OnSubscribe. On subscription it runs the logout with a client
 * built from the settings activity and emits the Boolean result.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.data.utils.CasClientDeamo;
import com.valrevo.cas.CasRestClient;

import rx.Observable;
import rx.Subscriber;

class LogoutOnSubscribe implements Observable.OnSubscribe {

    final SettingActivity activity;

    LogoutOnSubscribe(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        // The raw-typed call gets the subscriber as Object, so it is cast before use.
        logout((Subscriber<? super Boolean>) o);
    }

    public void logout(Subscriber<? super Boolean> subscriber) {
        subscriber.onNext(CasRestClient.logout(new CasClientDeamo(activity)));
    }
}
