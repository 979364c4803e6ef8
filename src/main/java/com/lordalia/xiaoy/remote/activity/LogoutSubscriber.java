/*
 * Receives the logout result and tears down the local session. It clears the stored user id and
 * login flag, marks the personal center for refresh, drops the app's current user, broadcasts a
 * logout action and closes the settings screen with RESULT_OK. Completion and errors trigger
 * nothing.
 */
package com.lordalia.xiaoy.remote.activity;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.PhoneUser;
import com.lordalia.xiaoy.remote.utils.DateUtil;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import rx.Subscriber;

class LogoutSubscriber extends Subscriber {

    final SettingActivity activity;

    LogoutSubscriber(SettingActivity activity) {
        this.activity = activity;
    }

    public void onNext(Object logoutResult) {
        onLogoutResult((Boolean) logoutResult);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Every step runs whatever Boolean arrives, so local state is cleared even when the logout
     * call returns false.
     */
    public void onLogoutResult(Boolean logoutResult) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("CURRENT_USER_ID", "").apply();
        MobclickAgent.onEvent(activity, EventNames.logout);
        PreferenceUtil.getInstance(activity).put("is_user_login", false);
        PreferenceUtil.getInstance(activity).put("PERSONAL_CENTER_FRAGMENT_NEED_REFRESH", true);
        Yremote2Application.getApp().setPhoneUser((PhoneUser) null);
        // Resets the flag stored under today's date key to false.
        PreferenceUtil.getInstance(activity).put(DateUtil.today(), false);
        // Components registered for action_logout are notified before this screen sets its result
        // and closes.
        activity.sendBroadcast(new Intent("action_logout"));
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
