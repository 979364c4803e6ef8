/*
 * Click listener that finishes the web page screen it belongs to.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
  final HomePageWebViewActivity activity;

  FinishClickListener(HomePageWebViewActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
