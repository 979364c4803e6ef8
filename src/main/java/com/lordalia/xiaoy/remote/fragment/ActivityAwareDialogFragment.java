/*
 * Dialog fragment base that stores the context it is attached to, cast to an Activity, in a field
 * subclasses in this package can read.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.DialogFragment;

public class ActivityAwareDialogFragment extends DialogFragment
{
    Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }
}
