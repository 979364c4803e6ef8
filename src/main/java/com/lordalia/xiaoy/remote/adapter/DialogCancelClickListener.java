/*
 * Dismisses the delete-friend dialog when its cancel button is tapped and leaves the friend list
 * untouched.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.app.Dialog;
import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final FriendListAdapter adapter;
    final Dialog dialog;

    DialogCancelClickListener(FriendListAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
