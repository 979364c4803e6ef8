/*
 * Binds RobGiftBagActivity's two @Bind fields to views found in the given source, and clears them
 * again on unbind.
 */
package com.lordalia.xiaoy.remote.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;

public class RobGiftBagActivity$$ViewBinder<T extends RobGiftBagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws, naming the field, if the id is absent, so both views must exist in
    // the source passed in.
    target.ll_gift_title_logined = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_gift_title_logined, "field 'll_gift_title_logined'"), R.id.ll_gift_title_logined, "field 'll_gift_title_logined'");
    target.tv_gift_title_not_logined = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_gift_title_not_logined, "field 'tv_gift_title_not_logined'"), R.id.tv_gift_title_not_logined, "field 'tv_gift_title_not_logined'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be released once the target is unbound.
    target.ll_gift_title_logined = null;
    target.tv_gift_title_not_logined = null;
  }
}
