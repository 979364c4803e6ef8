/*
 * Retry callback for the network error fragment on the hero list screen. A retry click restarts
 * the whole activity instead of reloading the data in place.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

import com.lordalia.xiaoy.remote.fragment.NetErrorFragment;

class RetryClickListener implements NetErrorFragment.RetryListener {
  final HeroListActivity activity;

  RetryClickListener(HeroListActivity activity) {
    this.activity = activity;
  }

  @Override public void onRetryClick(View view) {
    activity.restartActivity();
  }
}
