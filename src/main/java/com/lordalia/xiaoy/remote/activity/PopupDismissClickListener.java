/*
 * Closes the save-picture popup when its root view is tapped. It first checks that the popup
 * exists and is still showing.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {

    final WebImageLongClickListener owner;

    PopupDismissClickListener(WebImageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.activity.popupWindow != null && owner.activity.popupWindow.isShowing()) {
            owner.activity.popupWindow.dismiss();
        }
    }
}
