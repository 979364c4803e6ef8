/*
 * Receives the user info that startup fetches for a logged-in user and puts its phone user into
 * the application object. Errors are ignored, so the application keeps any earlier value.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.UserInfo;

import rx.Subscriber;

class CoverUserInfoSubscriber extends Subscriber<UserInfo> {
    final CoverActivity activity;

    CoverUserInfoSubscriber(CoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(UserInfo o) {
        saveUserInfo(o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    public void saveUserInfo(UserInfo userInfo){
        Yremote2Application.getApp().setPhoneUser(userInfo.getPhoneUser());
    }
}
