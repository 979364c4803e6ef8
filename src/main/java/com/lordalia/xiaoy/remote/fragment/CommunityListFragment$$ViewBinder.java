/*
 * Binds the layout's ll_content view into CommunityListFragment.ll_content on bind, casting it to
 * the field's type, and sets that field back to null on unbind.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;

public class CommunityListFragment$$ViewBinder<T extends CommunityListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws when the layout has no ll_content; the message string names the
    // field.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
  }

  @Override
  public void unbind(T target) {
    target.ll_content = null;
  }
}
