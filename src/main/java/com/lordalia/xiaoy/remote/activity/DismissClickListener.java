/*
 * Click listener that closes the gift detail screen's rob-success dialog, which must exist before
 * any click.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
  final GiftBagDetailActivity activity;

  DismissClickListener(GiftBagDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.robSuccessDialog.dismiss();
  }
}
