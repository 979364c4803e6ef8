/*
 * Shows a long Snackbar with the message and an "i know" action; tapping the action dismisses it.
 */
package com.lordalia.xiaoy.remote.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

import com.lordalia.xiaoy.remote.R;

public class SnackbarUtil {

    public static void showSnackbar(String msg, View view) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).setAction(R.string.i_know,
                new EmptyClickListener()).show();
    }
}
