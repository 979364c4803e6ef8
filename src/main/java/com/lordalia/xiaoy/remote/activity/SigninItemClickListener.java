/*
 * Lets the user sign a past day by tapping it in the sign-in history grid, but only when that
 * day's status is "-1".
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lordalia.xiaoy.remote.domain.entity.sign.SignHistory;

class SigninItemClickListener implements AdapterView.OnItemClickListener {

    final SigninActivity activity;

    SigninItemClickListener(SigninActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (((SignHistory) activity.signHistory.get(position)).getSignStatu().equals("-1")) {
            activity.presenter.sign(((SignHistory) activity.signHistory.get(position)).getDate());
            view.setEnabled(false);
            // Positions count from 0 and days from 1, so position 4 sets pendingDay to 5. The
            // tapped view is disabled against repeat taps and remembered on the activity.
            activity.pendingDay = position + 1;
            activity.previousDayView = view;
        }
    }
}
