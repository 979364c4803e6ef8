/*
 * Click listener for the about screen that forwards each accepted click to the activity's
 * wwwOnclick; the debouncing base class decides which clicks reach doClick.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutClickListener extends DebouncingOnClickListener {
  final AboutActivity$$ViewBinder binder;
  final AboutActivity activity;

  AboutClickListener(AboutActivity$$ViewBinder binder, AboutActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.wwwOnclick();
  }
}
