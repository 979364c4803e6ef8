package com.lordalia.xiaoy.remote.activity;

import java.util.TimerTask;

/**
 * Timer task that calls the hero list screen's unregisterLoginReceiver when it fires, on the
 * timer's own thread rather than the UI thread.
 */
class HeroRefreshTask extends TimerTask {
  final HeroListActivity activity;

  HeroRefreshTask(HeroListActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.unregisterLoginReceiver();
  }
}
