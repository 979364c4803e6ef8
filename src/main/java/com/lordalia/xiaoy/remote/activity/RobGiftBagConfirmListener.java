/*
 * Handles the confirm button of the success dialog after a gift bag exchange. It always closes the
 * success dialog. If the exchange dialog is still open, it refreshes the role presenter of the
 * first pager page when that page is a GiftBagFragment, then closes the exchange dialog.
 */
package com.lordalia.xiaoy.remote.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.lordalia.xiaoy.remote.fragment.GiftBagFragment;

class RobGiftBagConfirmListener implements View.OnClickListener {

    final RobGiftBagActivity activity;

    RobGiftBagConfirmListener(RobGiftBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.successDialog.dismiss();
        if (activity.exchangeDialog.isShowing()){
            Fragment fragment = activity.pagerAdapter.getItem(0);
            // The instanceof check skips the refresh when page 0 holds another kind of fragment.
            if (fragment instanceof GiftBagFragment) {
                GiftBagFragment giftBagFragment = (GiftBagFragment) fragment;
                giftBagFragment.rolePresenter.refresh();
            }
            activity.exchangeDialog.dismiss();
        }
    }
}
