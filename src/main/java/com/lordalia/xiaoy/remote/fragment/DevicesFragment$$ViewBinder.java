/*
 * Binds and clears DevicesFragment's three view fields by resource id: bindViews looks each view
 * up in source through the Finder and casts it to the field's type, and unbindViews sets the same
 * fields back to null.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerView;

public class DevicesFragment$$ViewBinder<T extends DevicesFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        bindViews(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        unbindViews(target);
    }

    public void bindViews(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the field when the id is missing, so the
        // inflated layout must contain all three ids.
        target.devicesView = finder.castView((View) finder.findRequiredView(source, R.id.recylerview_applist, "field 'devicesView'"), R.id.recylerview_applist, "field 'devicesView'");
        target.rl_devices_hint = finder.castView((View) finder.findRequiredView(source, R.id.rl_devices_hint, "field 'rl_devices_hint'"), R.id.rl_devices_hint, "field 'rl_devices_hint'");
        target.title_bar = finder.castView((View) finder.findRequiredView(source, R.id.ll_title_bar, "field 'title_bar'"), R.id.ll_title_bar, "field 'title_bar'");
    }

    public void unbindViews(T target) {
        // Dropping the references lets the views be released once the fragment's view is gone.
        target.devicesView = null;
        target.rl_devices_hint = null;
        target.title_bar = null;
    }
}
