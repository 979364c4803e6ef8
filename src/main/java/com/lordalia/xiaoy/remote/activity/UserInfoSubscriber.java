package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.UserInfo;

import rx.Subscriber;

/**
 * Saves the fetched phone user into the application, then asks again for the daily red dots,
 * which need that user. Errors are ignored, and userInfo must not be null.
 */
class UserInfoSubscriber extends Subscriber<UserInfo> {
    final MainActivity activity;

    UserInfoSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(UserInfo userInfo) {
        Yremote2Application.getApp().setPhoneUser(userInfo.getPhoneUser());
        // Without a user, loadDailyRewards would fetch the user info again and again.
        if (userInfo.getPhoneUser() != null) {
            activity.loadDailyRewards();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
