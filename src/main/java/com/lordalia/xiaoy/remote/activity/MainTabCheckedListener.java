/*
 * Switches MainActivity's content when a bottom tab is checked and records the checked radio
 * button ID in tabIndex. That record lets a refused switch be undone. The personal tab requires
 * login. Without it, the previous tab is checked again and LoginActivity is opened for a result
 * with request code 20481.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Intent;
import android.widget.RadioGroup;

import com.lordalia.xiaoy.remote.R;

class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    MainTabCheckedListener(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home:
                activity.showHomeTab();
                activity.tabIndex = activity.bottomNavigator.getCheckedRadioButtonId();
                break;
            case R.id.rb_game:
                activity.showGameTab();
                activity.tabIndex = activity.bottomNavigator.getCheckedRadioButtonId();
                break;
            case R.id.rb_tv:
                activity.showDevicesTab();
                activity.tabIndex = activity.bottomNavigator.getCheckedRadioButtonId();
                break;
            case R.id.rb_friend:
                activity.showSocialTab();
                activity.tabIndex = activity.bottomNavigator.getCheckedRadioButtonId();
                break;
            case R.id.rb_personal:
                // Not logged in: restore the previous tab and ask for login
                if (!activity.isUserLoggedIn()) {
                    // tabIndex holds a radio button ID, and 0 means none has been recorded, in
                    // which case home is restored. Calling check() fires this listener again for
                    // the restored tab, which shows that tab and sets tabIndex.
                    activity.bottomNavigator.check(activity.tabIndex == 0 ? R.id.rb_home : activity.tabIndex);
                    Intent it = new Intent(activity, LoginActivity.class);
                    activity.startActivityForResult(it, 20481);
                } else {
                    activity.showPersonalTab();
                    activity.tabIndex = activity.bottomNavigator.getCheckedRadioButtonId();
                }
                break;
            default:
                // Any other ID is only recorded, and the content is not changed.
                activity.tabIndex = activity.bottomNavigator.getCheckedRadioButtonId();
        }
    }
}
