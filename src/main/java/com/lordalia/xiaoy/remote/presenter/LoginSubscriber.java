/*
 * Completes a login on the main thread. It stores the returned phone user in the application
 * object and as CURRENT_USER_ID in the default preferences, then tells the view; on error it shows
 * the message together with the login type. For account logins ("3"), both outcomes download a
 * fresh captcha with notification, so the screen gets a new image after every attempt.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.preference.PreferenceManager;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.UserInfo;

import rx.Subscriber;

class LoginSubscriber extends Subscriber {
    final LoginPresenter presenter;
    final String loginType;

    LoginSubscriber(LoginPresenter presenter, String loginType) {
        this.presenter = presenter;
        this.loginType = loginType;
    }

    @Override
    public void onCompleted() {
        if (loginType.equals("3")) {
            presenter.downloadCaptcha(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        presenter.view.showLoginError(e.getMessage(), loginType);
        if (loginType.equals("3")) {
            presenter.downloadCaptcha(true);
        }
    }

    @Override
    public void onNext(Object o) {
        saveUser((UserInfo) o);
    }

    public void saveUser(UserInfo info) {
        Yremote2Application.getInstance().setPhoneUser(info.getPhoneUser());
        PreferenceManager.getDefaultSharedPreferences(presenter.context)
                .edit()
                .putString("CURRENT_USER_ID", info.getPhoneUser().getId())
                .apply();
        presenter.view.onLoginSucceeded();
    }
}
