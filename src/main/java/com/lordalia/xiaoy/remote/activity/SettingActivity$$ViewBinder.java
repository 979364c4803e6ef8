/*
 * Binds SettingActivity's @Bind fields and @OnClick handlers to views found in a source. bind
 * looks up each id as a required view, casts and assigns three fields, and sets a listener on each
 * of the four click views. The lookup descriptions name the handler methods updateOnclick,
 * usageOnclick, aboutOnclick and logout. unbind clears only the three fields and leaves the click
 * listeners on their views.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing, so every id here
    // must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'title_bar'");
    target.title_bar = finder.castView(view, R.id.ll_title_bar, "field 'title_bar'");
    view = finder.findRequiredView(source, R.id.space, "field 'space'");
    target.space = finder.castView(view, R.id.space, "field 'space'");
    view = finder.findRequiredView(source, R.id.rl_checkupdate, "method 'updateOnclick'");
    view.setOnClickListener(new SettingUpdateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_usage, "method 'usageOnclick'");
    view.setOnClickListener(new SettingUsageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_about, "method 'aboutOnclick'");
    view.setOnClickListener(new SettingAboutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ib_logout, "method 'logout'");
    view.setOnClickListener(new SettingLogoutClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the listeners set in bind
    // are not removed.
    target.tvVersion = null;
    target.title_bar = null;
    target.space = null;
  }
}
