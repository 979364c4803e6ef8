/*
 * Debounced handler for the update dialog's cancel button, built together with its view binder;
 * each click that passes the debounce calls the fragment's cancel.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateCancelClickListener extends DebouncingOnClickListener
{
    final UpdateDialogFragment$$ViewBinder binder;
    final UpdateDialogFragment fragment;

    UpdateCancelClickListener(UpdateDialogFragment$$ViewBinder binder, UpdateDialogFragment fragment)
    {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v)
    {
        fragment.cancel();
    }
}
