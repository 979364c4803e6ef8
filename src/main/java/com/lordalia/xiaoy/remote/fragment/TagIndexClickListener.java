/*
 * Sets the avatar from a default image: the clicked view's tag, which must hold an Integer, is
 * passed as the index to the presenter's updateHeadFromDefault.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

class TagIndexClickListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;

    TagIndexClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.updateHeadFromDefault((int) v.getTag());
    }
}
