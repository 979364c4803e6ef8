/*
 * Hosts MyGameFragment in the flContainer area below a title bar. Before Lollipop, onCreate fixes
 * the title bar height and hides its spacer. It then reuses a fragment already in the container,
 * such as one restored after the activity is recreated, and adds a new one only when none is
 * found. This keeps recreation from stacking duplicate fragments. onBack just closes the activity.
 */
package com.lordalia.xiaoy.remote.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.fragment.MyGameFragment;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.DensityUtils;

public class GameActivity extends BaseActivity {

    private MyGameFragment gameFragment;
    private FragmentManager fragmentManager2;

    private Space titleSpace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setup(this);
        setContentView(R.layout.activity_game);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_title_bar);
        titleSpace = (Space) findViewById(R.id.space);

        adjustTitleBar(linearLayout);

        fragmentManager2 = getSupportFragmentManager();
        gameFragment = (MyGameFragment) fragmentManager2.findFragmentById(R.id.flContainer);
        // findFragmentById finds a restored fragment after recreation, so a new one is added only
        // on the first creation.
        if (gameFragment == null) {
            gameFragment = new MyGameFragment();
            fragmentManager2.beginTransaction().add(R.id.flContainer, gameFragment).show(gameFragment).commit();
        }
    }

    /**
     * Takes the clicked View only to match a click-handler signature; it simply finishes the
     * activity.
     */
    public void onBack(View v) {
        finish();
    }

    private void adjustTitleBar(LinearLayout linearLayout) {
        // Below Lollipop the title bar is given a fixed 40dp height and the spacer is removed from
        // layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
            params.height = DensityUtils.dp2px(this, 40);
            titleSpace.setVisibility(View.GONE);
            linearLayout.setLayoutParams(params);
        }
    }

}
