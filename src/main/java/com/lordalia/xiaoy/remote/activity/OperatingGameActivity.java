package com.lordalia.xiaoy.remote.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.lordalia.xiaoy.remote.fragment.OperatingGameFragment;

/**
 * Hosts OperatingGameFragment, the touch pad and voice chat of the connected game box. It closes
 * on the fragment's back button and when the link to the box breaks (the close_operate_fragment
 * broadcast). Leaving it ends the connection: DevicesFragment disconnects the box on RESULT_OK.
 */
public class OperatingGameActivity extends BaseActivity {

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setResult(RESULT_OK);
        registerReceiver(closeReceiver, new IntentFilter(OperatingGameFragment.CLOSE_ACTION));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, OperatingGameFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
