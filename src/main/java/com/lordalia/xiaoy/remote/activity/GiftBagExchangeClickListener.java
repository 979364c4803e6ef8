package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class GiftBagExchangeClickListener implements View.OnClickListener {
  final GiftBagDetailActivity activity;

  GiftBagExchangeClickListener(GiftBagDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    // Loads the user's game roles for this app with "1" and "99", then closes the dialog.
    activity.giftDetailPresenter.loadUserGameRoles(activity.gift.appId, "1", "99");
    activity.robSuccessDialog.dismiss();
  }
}
