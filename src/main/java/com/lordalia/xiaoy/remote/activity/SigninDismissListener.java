/*
 * Closes the sign-in dialog when the clicked view is tapped, with no other effect.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class SigninDismissListener implements View.OnClickListener {

    final SigninActivity activity;

    SigninDismissListener(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.signDialog.dismiss();
    }
}
