/*
 * Dismisses the image save popup when its root area is tapped. The null and isShowing checks make
 * taps after dismissal do nothing.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class SaveDialogCloseListener implements View.OnClickListener {

    final NewsImageLongClickListener parent;

    SaveDialogCloseListener(NewsImageLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {

        if (parent.activity.popupWindow != null && parent.activity.popupWindow.isShowing()) {
            parent.activity.popupWindow.dismiss();
        }

    }
}
