/*
 * A click listener whose onClick ignores the event and does nothing.
 */
package com.lordalia.xiaoy.remote.utils;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

        }
    }
