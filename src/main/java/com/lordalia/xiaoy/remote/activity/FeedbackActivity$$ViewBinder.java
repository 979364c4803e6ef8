/*
 * Binds FeedbackActivity's nine view fields to their layout ids and clears them again. bind looks
 * up each id with findRequiredView, which fails if the view is missing, then casts the view to the
 * field's type. The quoted field name is used only in the error message. unbind sets the same nine
 * fields to null so the activity stops referring to the views. Any subclass of FeedbackActivity
 * can be bound, because T is bounded by it.
 */
package com.lordalia.xiaoy.remote.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches for views; the fields are assigned in the order they are
   * looked up, and the first missing id stops binding.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.im_back, "field 'imBack'");
    target.imBack = finder.castView(view, R.id.im_back, "field 'imBack'");
    view = finder.findRequiredView(source, R.id.srh_wraprv, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.srh_wraprv, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.et_feedback, "field 'etFeedback'");
    view = finder.findRequiredView(source, R.id.button_send, "field 'btSend'");
    target.btSend = finder.castView(view, R.id.button_send, "field 'btSend'");
    view = finder.findRequiredView(source, R.id.tv_errorhint, "field 'tvErrorHint'");
    target.tvErrorHint = finder.castView(view, R.id.tv_errorhint, "field 'tvErrorHint'");
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'title_bar'");
    target.title_bar = finder.castView(view, R.id.ll_title_bar, "field 'title_bar'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'content'");
    target.content = finder.castView(view, R.id.ll_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.space, "field 'space'");
    target.space = finder.castView(view, R.id.space, "field 'space'");
  }

  /**
   * Nulls exactly the fields that bind sets; nothing else on the target is touched.
   */
  @Override public void unbind(T target) {
    target.imBack = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.etFeedback = null;
    target.btSend = null;
    target.tvErrorHint = null;
    target.title_bar = null;
    target.content = null;
    target.space = null;
  }
}
