/*
 * Click handler that finishes the address-editing screen, whichever view was clicked.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class EditAddressCloseListener implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressCloseListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
