/*
 * Closes the bind dialog of the role-and-pay screen when the clicked view is tapped, with no other
 * effect.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class SelectRoleDismissListener implements View.OnClickListener {

    final SelectRoleAndPayActivity activity;

    SelectRoleDismissListener(SelectRoleAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.bindDialog.dismiss();
    }
}
