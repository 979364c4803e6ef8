/*
 * Leaves the cover screen. It opens the guide on the first start for the current version and the
 * main screen otherwise, passes activity.mainInfo as "data" to either one, then finishes the
 * cover.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Intent;

import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

class CoverLaunchRunnable implements Runnable{
    final CoverActivity activity;

    CoverLaunchRunnable(CoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The preference defaults to true, so a missing key counts as a first start. mainInfo is
        // sent as it stands, null if the request has not delivered yet.
        if((boolean) PreferenceUtil.getInstance(activity).get("PRE_CURRENT_VERSION_IS_FIRST_START", true)){
            Intent intent = new Intent(activity, GuideActivity.class);
            intent.putExtra("data", activity.mainInfo);
            activity.startActivity(intent);
        }else {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("data", activity.mainInfo);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
