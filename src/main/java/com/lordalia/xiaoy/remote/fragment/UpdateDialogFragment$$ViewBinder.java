/*
 * Wires UpdateDialogFragment's views after inflation. The update text view is stored in tvUpdate,
 * and the cancel and update buttons each get a click listener that holds the target.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.lordalia.xiaoy.remote.R;

/**
 * @类描述: 软件版本更新Fragment对话框注解类
 * @功能描述: 为更新对话框设置TextView与Button
 */
public class UpdateDialogFragment$$ViewBinder<T extends UpdateDialogFragment>
    implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        bindViews(finder, target, source);
    }

    @Override public void unbind(T target) {
        unbindViews(target);
    }

    public void bindViews(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate'");
        target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
        // The buttons are only looked up to attach listeners and are not kept in fields, which is
        // why the message names a method.
        view = finder.findRequiredView(source, R.id.button_cancel, "method 'cancel'");
        view.setOnClickListener(new UpdateCancelClickListener(this, target));

        view = finder.findRequiredView(source, R.id.button_update, "method 'updateClick'");
        view.setOnClickListener(new UpdateConfirmClickListener(this, target));
    }

    /**
     * Only tvUpdate is cleared; the button listeners stay attached to their views.
     */
    public void unbindViews(T target) {
        target.tvUpdate = null;
    }
}
