/*
 * Attaches the four views that PayActivity marks with @Bind to its fields, and detaches them
 * again. bind looks up each view by resource ID in the given source and casts it to the field's
 * type. unbind sets the same fields back to null, so the activity may touch these views only
 * between the two calls.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        bindViews(finder, target, source);
    }

    /**
     * Each required lookup fails, citing the quoted field description, when its ID is absent from
     * the layout, so one missing ID stops the whole binding.
     */
    public void bindViews(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'");
        target.iv_background = finder.castView(view, R.id.iv_background, "field 'iv_background'");
        view = finder.findRequiredView(source, R.id.rv_pay_items, "field 'rv_pay_items'");
        target.rv_pay_items = finder.castView(view, R.id.rv_pay_items, "field 'rv_pay_items'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = finder.findRequiredView(source, R.id.fl_net_error_container, "field 'fl_net_error_container'");
        target.fl_net_error_container = finder.castView(view, R.id.fl_net_error_container, "field 'fl_net_error_container'");
    }

    @Override
    public void unbind(T target) {
        unbindViews(target);
    }

    public void unbindViews(T target) {
        target.iv_background = null;
        target.rv_pay_items = null;
        target.iv_back = null;
        target.fl_net_error_container = null;
    }
}
