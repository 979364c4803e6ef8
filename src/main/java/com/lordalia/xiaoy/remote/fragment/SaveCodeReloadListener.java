/*
 * On click, asks the save-code fragment's gift presenter to load the gift list again, with no
 * checks or state changes.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

class SaveCodeReloadListener implements View.OnClickListener {

    private final SaveCodeFragment fragment;

    SaveCodeReloadListener(SaveCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.giftPresenter.loadGifts();
    }
}
