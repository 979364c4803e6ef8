package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class GiftBagExchangeClickListener implements View.OnClickListener {
  final GiftBagDetailActivity activity;

  GiftBagExchangeClickListener(GiftBagDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    // Reloads the gift bags for this app with "1" and "99", then closes the dialog.
    activity.giftDetailPresenter.loadGiftBags(activity.gift.appId, "1", "99");
    activity.robSuccessDialog.dismiss();
  }
}
