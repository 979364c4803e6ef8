/*
 * Dispatches clicks on the personal-center screen by view id. Some ids open dialogs on the
 * fragment, some start activities, and the reload button refreshes the user. Address editing and
 * settings are started for a result under request codes 101 and 102, so their outcome comes back
 * to the fragment's onActivityResult; the other screens are started plainly. Ids not listed fall
 * through to the default case and do nothing.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.Intent;
import android.view.View;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.activity.EditAddressActivity;
import com.lordalia.xiaoy.remote.activity.FeedbackActivity;
import com.lordalia.xiaoy.remote.activity.MyRolesActivity;
import com.lordalia.xiaoy.remote.activity.SettingActivity;
import com.lordalia.xiaoy.remote.activity.UserIntegralActivity;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.umeng.analytics.MobclickAgent;

class PersonalCenterClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    PersonalCenterClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.civHead:
                fragment.showEditHeadDialog();
                break;
            case R.id.tvNickName:
                fragment.showEditNickNameDialog();
                break;
            case R.id.tvPsd:
                // Any running code timer is cancelled and its onFinish is called directly, so its
                // finish handling runs before the password dialog opens.
                if (fragment.codeTimer != null) {
                    fragment.codeTimer.cancel();
                    fragment.codeTimer.onFinish();
                }
                fragment.showPasswordDialog();
                break;
            case R.id.tvRoles:
                Intent intent1 = new Intent(fragment.getActivity(), MyRolesActivity.class);
                fragment.startActivity(intent1);
                break;
            case R.id.rlPoint:
                Logger.log("rlPoint", "clicked");
                Intent intent2 = new Intent(fragment.getActivity(), UserIntegralActivity.class);
                fragment.startActivity(intent2);
                break;
            case R.id.tvAddressTitile:
                // The address-change click is reported to the analytics agent before the editor is
                // opened.
                MobclickAgent.onEvent(fragment.context, EventNames.clickChangeAddress);
                Intent intent = new Intent(fragment.getActivity(), EditAddressActivity.class);
                // phoneUser is passed along only when it is loaded; otherwise the address editor
                // opens without it.
                if (fragment.phoneUser != null) {
                    intent.putExtra("phoneUser", fragment.phoneUser);
                }
                // The result returns to the fragment under request code 101.
                fragment.startActivityForResult(intent, 101);
                break;
            case R.id.tvSetting:
                // The result returns to the fragment under request code 102.
                fragment.startActivityForResult(new Intent(fragment.context, SettingActivity.class), 102);
                break;
            case R.id.feed_back:
                fragment.startActivity(new Intent(fragment.getActivity(), FeedbackActivity.class));
                break;
            case R.id.btnReload:
                fragment.refreshUser();
                break;
            default:
                break;
        }
    }
}
