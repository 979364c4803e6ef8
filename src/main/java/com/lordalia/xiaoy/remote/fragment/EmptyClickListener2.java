/*
 * A click listener that holds a PersonalCenterFragment but does nothing when clicked, so clicks on
 * its view are handled with no effect.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

class EmptyClickListener2 implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    EmptyClickListener2(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

    }
}
