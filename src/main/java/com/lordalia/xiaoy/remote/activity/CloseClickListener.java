/*
 * Click listener that closes the gift detail screen's exchange-success dialog, which must already
 * be created before a click arrives.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final GiftBagDetailActivity activity;

  CloseClickListener(GiftBagDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.exchangeSuccessDialog.dismiss();
  }
}
