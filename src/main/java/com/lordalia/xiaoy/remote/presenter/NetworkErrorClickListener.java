/*
 * Snackbar action listener for the nickname no-network message; it keeps its subscriber and does
 * nothing on click.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.view.View;

class NetworkErrorClickListener implements View.OnClickListener {
    final PersonalCenterPresenter.NicknameSubscriber subscriber;
    NetworkErrorClickListener(PersonalCenterPresenter.NicknameSubscriber _subscriber){
        subscriber = _subscriber;
    }

    @Override
    public void onClick(View v) {
        //nothing
    }
}
