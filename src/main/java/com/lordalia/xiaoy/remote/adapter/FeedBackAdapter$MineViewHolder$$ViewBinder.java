/*
 * ButterKnife binder for the holder of the user's own feedback. bind looks up content, text_hint,
 * sdv_icon and user_name in source and assigns them to tvContent, tvHint, mineIcon and userName;
 * unbind sets all four back to null.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lordalia.xiaoy.remote.R;

public class FeedBackAdapter$MineViewHolder$$ViewBinder<T extends FeedBackAdapter.MineViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    bindFields(finder, target, source);
  }

  @Override public void unbind(T target) {
    unbindFields(target);
  }

  public void bindFields(Finder finder, final T target, Object source) {
      // Each lookup fails with its field description when the id is absent from the row layout or
      // the view's type does not match the field.
      target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'tvContent'"), R.id.content, "field 'tvContent'");
      target.tvHint = finder.castView((View) finder.findRequiredView(source, R.id.text_hint, "field 'tvHint'"), R.id.text_hint, "field 'tvHint'");
    target.mineIcon = finder.castView((View) finder.findRequiredView(source, R.id.sdv_icon, "field 'mineIcon'"), R.id.sdv_icon, "field 'mineIcon'");
    target.userName = finder.castView((View) finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'");
  }

  public void unbindFields(T target) {
    target.tvContent = null;
    target.tvHint = null;
    target.mineIcon = null;
    target.userName = null;
  }
}
