/*
 * Copies views from the inflated social contact layout into the fragment's fields, and clears them
 * again. bind and unbind only forward to bindViews and unbindViews. Each view is looked up by id
 * as a required view and then cast to the declared type of its target field. A missing id or a
 * view of the wrong class therefore fails at bind time, and the quoted field name appears in the
 * message. unbindViews sets the same seven fields back to null.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.ScrollIndicatorView;

public class SocialContactFragment$$ViewBinder<T extends SocialContactFragment>
    implements ButterKnife.ViewBinder<T> {

    @Override public void bind(Finder finder, final T target, Object source) {
        bindViews(finder, target, source);
    }

    @Override public void unbind(T target) {
        unbindViews(target);
    }

    /**
     * The lookups do not depend on each other, so their order only decides which missing view is
     * reported first.
     */
    public void bindViews(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.vp_container, "field 'vp_container'");
        target.vp_container = finder.castView(view, R.id.vp_container, "field 'vp_container'");
        view = finder.findRequiredView(source, R.id.ib_menu_action, "field 'ib_menu_action'");
        target.ib_menu_action = finder.castView(view, R.id.ib_menu_action, "field 'ib_menu_action'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
        target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.llReload, "field 'llReload'");
        target.llReload = finder.castView(view, R.id.llReload, "field 'llReload'");
        view = finder.findRequiredView(source, R.id.btnReload, "field 'btnReload'");
        target.btnReload = finder.castView(view, R.id.btnReload, "field 'btnReload'");
    }

    /**
     * Only drops the references; listeners that the fragment set on these views stay attached to
     * the views themselves.
     */
    public void unbindViews(T target) {
        target.vp_container = null;
        target.ib_menu_action = null;
        target.indicator = null;
        target.rl_title = null;
        target.tv_title = null;
        target.llReload = null;
        target.btnReload = null;
    }
}
