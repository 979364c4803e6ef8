/*
 * Shows a DialogFragment under a tag in one fragment transaction. It first removes any fragment
 * already added with that tag, so only one dialog of that tag is visible.
 */
package com.lordalia.xiaoy.remote.utils;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class DialogFragmentUtils {

    public static final void showDialogFragment(DialogFragment dialogFragment, FragmentActivity activity, String tag) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prev = fm.findFragmentByTag(tag);
        if (prev != null) {
            // No point having multiple dialogs...
            ft.remove(prev);
        }
        // With the transaction on the back stack, Back undoes the show and restores any dialog
        // removed above.
        ft.addToBackStack(null);
        // show adds the fragment and commits ft itself, so ft must not be committed again.
        dialogFragment.show(ft, tag);
    }
}
