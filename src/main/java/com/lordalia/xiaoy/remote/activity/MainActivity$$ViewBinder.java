/*
 * Binds MainActivity's layout views into its fields through ButterKnife's Finder and clears them
 * again. bind hands off to bindViews, which looks up each id as a required view, casts it to the
 * field's type and stores it. unbind hands off to unbindViews, which sets the same twelve fields
 * back to null. Whenever a field is added to one method, the other has to change too, so that the
 * two lists stay mirrored.
 */
package com.lordalia.xiaoy.remote.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.widget.MainHolder;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.ScrollIndicatorView;

/**
 * The type parameter accepts MainActivity or a subclass, because every assignment writes straight
 * into MainActivity's package-visible fields.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * The source is the object the finder searches for views. MainActivity passes itself through
   * ButterKnife.bind(this) after setContentView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    bindViews(finder, target, source);
  }

  @Override public void unbind(T target) {
    unbindViews(target);
  }
  /**
   * The lookups run top to bottom. A missing id stops binding at that lookup, and the fields after
   * it are not assigned.
   */
  public void bindViews(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a missing view
    // shows up as an error that names the field rather than as a null field found later.
    view = finder.findRequiredView(source, R.id.mh_container, "field 'mh_container'");
    target.mh_container = finder.<MainHolder>castView(view, R.id.mh_container, "field 'mh_container'");
    view = finder.findRequiredView(source, R.id.vp_main, "field 'vp_main'");
    target.vp_main = finder.<ViewPager>castView(view, R.id.vp_main, "field 'vp_main'");
    // The id and the field name differ here (indicator versus scrollIndicatorView). The
    // description names the field so that an error points at the Java side.
    view = finder.findRequiredView(source, R.id.indicator, "field 'scrollIndicatorView'");
    target.scrollIndicatorView = finder.<ScrollIndicatorView>castView(view, R.id.indicator, "field 'scrollIndicatorView'");
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'vp_banner'");
    target.vp_banner = finder.<ViewPager>castView(view, R.id.vp_banner, "field 'vp_banner'");
    // home_page is declared as a plain View, so the found view is assigned directly with no
    // castView. Any layout type under rl_home_page is accepted.
    view = finder.findRequiredView(source, R.id.rl_home_page, "field 'home_page'");
    target.home_page = view;
    view = finder.findRequiredView(source, R.id.pb_banner, "field 'pb_banner'");
    target.pb_banner = finder.<ProgressBar>castView(view, R.id.pb_banner, "field 'pb_banner'");
    view = finder.findRequiredView(source, R.id.ib_goto_download, "field 'ib_goto_download'");
    target.ib_goto_download = finder.<ImageButton>castView(view, R.id.ib_goto_download, "field 'ib_goto_download'");
    view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'title_bar'");
    target.title_bar = finder.<RelativeLayout>castView(view, R.id.ll_title_bar, "field 'title_bar'");
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'btn_sign'");
    target.btn_sign = finder.<Button>castView(view, R.id.btn_sign, "field 'btn_sign'");
    view = finder.findRequiredView(source, R.id.btn_gift, "field 'btn_gift'");
    target.btn_gift = finder.<Button>castView(view, R.id.btn_gift, "field 'btn_gift'");
    view = finder.findRequiredView(source, R.id.btn_prize, "field 'btn_prize'");
    target.btn_prize = finder.<Button>castView(view, R.id.btn_prize, "field 'btn_prize'");
    view = finder.findRequiredView(source, R.id.btn_hero, "field 'btn_hero'");
    target.btn_hero = finder.<Button>castView(view, R.id.btn_hero, "field 'btn_hero'");
  }

  /**
   * Only the activity's references are dropped. The views themselves and their listeners are left
   * untouched.
   */
  public void unbindViews(T target) {
    target.mh_container = null;
    target.vp_main = null;
    target.scrollIndicatorView = null;
    target.vp_banner = null;
    target.home_page = null;
    target.pb_banner = null;
    target.ib_goto_download = null;
    target.title_bar = null;
    target.btn_sign = null;
    target.btn_gift = null;
    target.btn_prize = null;
    target.btn_hero = null;
  }
}
