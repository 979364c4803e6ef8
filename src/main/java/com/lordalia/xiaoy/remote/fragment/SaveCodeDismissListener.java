/*
 * Click handler that closes the save-code fragment's success dialog.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

class SaveCodeDismissListener implements View.OnClickListener
{
    final SaveCodeFragment fragment;

    SaveCodeDismissListener(SaveCodeFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.successDialog.dismiss();
    }
}
