/*
 * Reacts to the voice switch on the settings screen. It broadcasts the new state, stores it as the
 * voice-enabled preference and logs an analytics event for opening or closing voice communication.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Intent;
import android.widget.CompoundButton;

import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;

class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity activity;

    SettingSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The broadcast carries the new checked state in the extra "switch", so receivers get the
        // value with the intent itself.
        Intent intent = new Intent("com.lordalia.xiaoy.switch");
        intent.putExtra("switch", isChecked);
        activity.sendBroadcast(intent);
        PreferenceUtil.setVoiceEnabled(activity.getContext(), isChecked);
        // The event name depends only on the new state, so each toggle logs exactly one of the two
        // events.
        if (isChecked) {
            MobclickAgent.onEvent(activity, EventNames.openVoiceCommunication);
        } else {
            MobclickAgent.onEvent(activity, EventNames.closeVoiceCommunication);
        }
    }
}
