/*
 * ButterKnife binder for the server reply holder. bind finds the required content view in source,
 * casts it to the tvContent field's type and assigns it, failing when the id is missing or the
 * type differs. unbind clears the field.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lordalia.xiaoy.remote.R;

public class FeedBackAdapter$FromServerViewHolder$$ViewBinder<T extends FeedBackAdapter.FromServerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    bindFields(finder, target, source);
  }

  @Override public void unbind(T target) {
    unbindFields(target);
  }

  public void bindFields(Finder finder, final T target, Object source) {
      target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'tvContent'"), R.id.content, "field 'tvContent'");
  }

  public void unbindFields(T target) {
    target.tvContent = null;
  }
}
