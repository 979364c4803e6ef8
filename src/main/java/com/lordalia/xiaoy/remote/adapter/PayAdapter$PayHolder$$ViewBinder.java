/*
 * Connects the fields of a PayAdapter.PayHolder to the widgets of an item_pay row by resource id,
 * and clears them again. ButterKnife uses this binder when PayHolder's constructor calls
 * ButterKnife.bind.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lordalia.xiaoy.remote.R;

public class PayAdapter$PayHolder$$ViewBinder<T extends PayAdapter.PayHolder> implements ViewBinder<T> {
  /**
   * Ids are required: a layout missing any of them fails with the quoted field text. Found views
   * are cast to each field's type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.tv_remaining, "field 'tv_remaining'");
    target.tv_remaining = finder.castView(view, R.id.tv_remaining, "field 'tv_remaining'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
    target.btn_buy = finder.castView(view, R.id.btn_buy, "field 'btn_buy'");
    view = finder.findRequiredView(source, R.id.v_line, "field 'v_line'");
    // v_line is declared as a plain View, so it is assigned without a cast.
    target.v_line = view;
  }

  /**
   * Nulls all six fields bound above, releasing the row's widgets.
   */
  @Override public void unbind(T target) {
    target.iv_icon = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.tv_remaining = null;
    target.btn_buy = null;
    target.v_line = null;
  }
}
