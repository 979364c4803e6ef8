/*
 * Connects the fields of a MessageAdapter.MineMessageViewHolder to the widgets of its inflated row
 * by resource id, and clears them again. ButterKnife uses this binder when the holder's
 * constructor calls ButterKnife.bind, so the fields are filled only after that call returns.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lordalia.xiaoy.remote.R;

public class MessageAdapter$MineMessageViewHolder$$ViewBinder<T extends MessageAdapter.MineMessageViewHolder> implements ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails with the quoted field text if the row
   * lacks that id. The view is then cast to the type the holder field declares.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sdv_icon, "field 'sdv_icon'");
    target.sdv_icon = finder.castView(view, R.id.sdv_icon, "field 'sdv_icon'");
    view = finder.findRequiredView(source, R.id.iv_voice_anim, "field 'iv_voice_anim'");
    target.iv_voice_anim = finder.castView(view, R.id.iv_voice_anim, "field 'iv_voice_anim'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.rl_play_wrapper, "field 'rl_play_wrapper'");
    target.rl_play_wrapper = finder.castView(view, R.id.rl_play_wrapper, "field 'rl_play_wrapper'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
  }

  /**
   * Nulls every field that bind set, so the holder stops referencing the row's widgets.
   */
  @Override public void unbind(T target) {
    target.sdv_icon = null;
    target.iv_voice_anim = null;
    target.tv_time = null;
    target.rl_play_wrapper = null;
    target.tvUserName = null;
  }
}
