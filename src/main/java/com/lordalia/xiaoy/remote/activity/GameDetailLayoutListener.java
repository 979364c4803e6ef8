/*
 * On every global layout pass, shows or hides the navigation bar on the game detail screen. The
 * choice depends on how much shorter the root view is than the window's root view.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class GameDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final GameDetailInfoActivity activity;

  GameDetailLayoutListener(GameDetailInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onGlobalLayout() {
    // The difference is in raw pixels. For example, 1920 minus 1700 gives 220, which is over 100,
    // so the bar is shown. 1920 minus 1880 gives 40, so the bar is hidden.
    if (activity.rootView.getRootView().getHeight() - activity.rootView.getHeight() > 100)
      // show the navigation bar
      activity.rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    else
      // hide the navigation bar
      activity.rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
  }
}
