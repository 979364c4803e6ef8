/*
 * Click handler for the role dialog's bind button that passes its context to the dialog's shared
 * listener and does nothing when no listener is set.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.Context;
import android.view.View;

final class RoleBindClickListener implements View.OnClickListener {
    final Context context;

    RoleBindClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (RoleChooseDialog.listener != null) {
            RoleChooseDialog.listener.onBindRole(context);
        }
    }
}
