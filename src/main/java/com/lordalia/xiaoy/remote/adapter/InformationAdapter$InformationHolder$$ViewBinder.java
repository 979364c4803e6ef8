/*
 * Copies the three views of an information row, found by id, into
 * InformationAdapter.InformationHolder's img, name and tag fields, casting each to the field's
 * type, and sets them back to null on unbind. bind and unbind forward to bindViews and
 * unbindViews, which subclasses can override.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;

public class InformationAdapter$InformationHolder$$ViewBinder<T extends InformationAdapter.InformationHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    bindViews(finder, target, source);
  }

  @Override public void unbind(T target) {
    unbindViews(target);
  }

  /** Binds views for the specified target. Override to customize binding. */
  public void bindViews(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent from the row,
    // and castView does the same when the view has a different type.
    target.img = finder.castView(finder.<View>findRequiredView(source, R.id.sdv_img, "field 'img'"), R.id.sdv_img, "field 'img'");
    target.name = finder.castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'name'"), R.id.tv_name, "field 'name'");
    target.tag = finder.castView(finder.<View>findRequiredView(source, R.id.tv_tag, "field 'tag'"), R.id.tv_tag, "field 'tag'");
  }

  /** Unbinds views for the specified target. Override to customize unbinding. */
  public void unbindViews(T target) {
    target.img = null;
    target.name = null;
    target.tag = null;
  }
}
