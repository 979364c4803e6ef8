package com.lordalia.xiaoy.remote.activity;

import android.view.View;

/**
 * Click handler that dismisses MyRolesActivity's dialog; the dialog field must be set before any
 * click reaches it.
 */
class RoleDialogDismissListener implements View.OnClickListener {

    final MyRolesActivity activity;

    RoleDialogDismissListener(MyRolesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.dialog.dismiss();

    }
}
