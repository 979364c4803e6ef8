/*
 * Connects an AboutActivity to its inflated views through ButterKnife. bind looks up the WeChat
 * text view and the four link rows in source, stores the text view on the target and attaches a
 * click listener to each row. unbind only clears the stored text view. Each lookup uses
 * findRequiredView, so a layout missing any of these ids makes bind fail rather than leave a null
 * field.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    bindViews(finder, target, source);
  }

  @Override
  public void unbind(T target) {
    unbindViews(target);
  }

  public void bindViews(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat'");
    target.tvWechat = finder.castView(view, R.id.tv_wechat, "field 'tvWechat'");
    view = finder.findRequiredView(source, R.id.rl_guan_url, "method 'wwwOnclick'");
    view.setOnClickListener(new AboutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_guan_bbs, "method 'bbsOnclick'");
    view.setOnClickListener(new AboutBbsClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_guan_weibo, "method 'weiboOnclick'");
    view.setOnClickListener(new AboutWeiboClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_guan_weichat, "method 'weichatOnclick'");
    view.setOnClickListener(new AboutWeichatClickListener(this, target));
  }

  public void unbindViews(T target) {
    target.tvWechat = null;
  }
}
