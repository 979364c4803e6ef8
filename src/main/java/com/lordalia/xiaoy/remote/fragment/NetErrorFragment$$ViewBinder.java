/*
 * Looks up the retry button in the inflated layout and assigns it to the fragment's btn_retry
 * field, failing if the view is absent; unbind clears the field again.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;

public class NetErrorFragment$$ViewBinder<T extends NetErrorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btn_retry'");
    target.btn_retry = finder.castView(view, R.id.btn_retry, "field 'btn_retry'");
  }

  @Override public void unbind(T target) {
    target.btn_retry = null;
  }
}
