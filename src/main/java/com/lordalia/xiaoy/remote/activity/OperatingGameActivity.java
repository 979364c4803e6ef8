package com.lordalia.xiaoy.remote.activity;

import android.os.Bundle;

import com.lordalia.xiaoy.remote.fragment.OperatingGameFragment;

/**
 * Hosts OperatingGameFragment, the touch pad and voice chat of the connected game box. The
 * fragment closes this screen on its back button and on the close_operate_fragment broadcast.
 */
public class OperatingGameActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, OperatingGameFragment.newInstance())
                    .commit();
        }
    }
}
