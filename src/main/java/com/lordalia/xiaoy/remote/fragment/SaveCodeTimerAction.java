/*
 * An Rx action that reloads the gift list through the fragment's presenter on every emitted value,
 * ignoring the Long value itself.
 */
package com.lordalia.xiaoy.remote.fragment;

import rx.functions.Action1;

class SaveCodeTimerAction implements Action1<Long> {

    private final SaveCodeFragment fragment;

    SaveCodeTimerAction(SaveCodeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void call(Long aLong) {
        onTick(aLong);
    }

    public void onTick(Long millisUntilFinished) {
        fragment.giftPresenter.loadGifts();
    }

}
