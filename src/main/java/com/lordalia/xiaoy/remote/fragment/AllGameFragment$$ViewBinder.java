/*
 * ButterKnife binder for AllGameFragment: bind looks up three views in the inflated source and
 * casts them into the fragment's fields, and unbind clears them.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerView;

/**
 * AllGameFragment 视图注入类
 */
public class AllGameFragment$$ViewBinder<T extends AllGameFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        bindViews(finder, target, source);
    }

    @Override
    public void unbind(T target) {
        unbindViews(target);
    }

    /**
     * Each lookup is required: findRequiredView fails with the quoted field description when the
     * id is missing, and castView fails the same way on a wrong view type.
     */
    public void bindViews(ButterKnife.Finder finder, T target, Object source) {
        target.lRecyclerView = (LRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_games, "field 'lRecyclerView'"), R.id.rv_games, "field 'lRecyclerView'");
        target.ll_title_bar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_title_bar, "field 'll_title_bar'"), R.id.ll_title_bar, "field 'll_title_bar'");
        target.fl_net_error_container = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_net_error_container, "field 'fl_net_error_container'"), R.id.fl_net_error_container, "field 'fl_net_error_container'");
    }

    /**
     * Nulls the fields so the fragment keeps no view references after unbinding.
     */
    public void unbindViews(T target) {
        target.lRecyclerView = null;
        target.ll_title_bar = null;
        target.fl_net_error_container = null;
    }
}
