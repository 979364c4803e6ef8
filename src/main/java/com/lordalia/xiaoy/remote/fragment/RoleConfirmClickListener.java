/*
 * Confirm button handler for the role dialog: with a non-empty list it requires a checked
 * selection, passes that selection to the shared listener if one is set, and closes the dialog.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class RoleConfirmClickListener implements View.OnClickListener {
    final Context context;

    RoleConfirmClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // With an empty list the click does nothing, so the dialog stays open.
        if (RoleChooseDialog.infos.size() > 0) {
            // A missing or unchecked selection shows a toast and leaves the dialog open.
            if (RoleChooseDialog.selectedInfo == null || !RoleChooseDialog.selectedInfo.isChecked()) {
                Toast.makeText(context, "请选择角色ID", Toast.LENGTH_SHORT).show();
                return;
            }
            if (RoleChooseDialog.listener != null) {
                RoleChooseDialog.listener.onRoleConfirmed(RoleChooseDialog.selectedInfo);
            }
            RoleChooseDialog.dialog.dismiss();
        }
    }
}
