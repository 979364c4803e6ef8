package com.lordalia.xiaoy.remote.activity;

import android.view.View;

/**
 * Click handler that closes RobGiftBagActivity's exchange dialog; exchangeDialog must be set
 * before any click reaches it.
 */
class RobDialogDismissListener implements View.OnClickListener {

    final RobGiftBagActivity activity;

    RobDialogDismissListener(RobGiftBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exchangeDialog.dismiss();
    }
}
