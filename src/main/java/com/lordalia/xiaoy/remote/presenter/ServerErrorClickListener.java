/*
 * Snackbar action listener for the profile-load error message; it keeps its subscriber and does
 * nothing on click.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.view.View;

class ServerErrorClickListener implements View.OnClickListener {
    final PersonalCenterPresenter.UserInfoSubscriber subscriber;
    ServerErrorClickListener(PersonalCenterPresenter.UserInfoSubscriber _subscriber){
        subscriber = _subscriber;
    }

    @Override
    public void onClick(View v) {
        //nothing
    }
}
