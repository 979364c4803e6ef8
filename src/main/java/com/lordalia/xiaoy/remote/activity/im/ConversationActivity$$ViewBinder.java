/*
 * Binds ConversationActivity's four view fields by id, with findRequiredView failing when a view
 * is missing, and clears them again on unbind.
 */
package com.lordalia.xiaoy.remote.activity.im;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;

public class ConversationActivity$$ViewBinder<T extends com.lordalia.xiaoy.remote.activity.im.ConversationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ib_back'");
    target.ib_back = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ib_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ib_info, "field 'ib_info'");
    target.ib_info = (ImageButton) finder.castView(view, R.id.ib_info, "field 'ib_info'");
    // The rong_content field is bound to R.id.ll_content, not to an id of the same name.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'rong_content'");
    target.rong_content = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'rong_content'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views after unbind.
    target.ib_back = null;
    target.tv_title = null;
    target.ib_info = null;
    target.rong_content = null;
  }
}
