/*
 * Keeps the comment dialog's content layout clear of whatever covers the bottom of the window,
 * recomputing this on every global layout pass of the root view.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

class InputLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final CommentDialogFragment fragment;
    final View rootView;

    InputLayoutListener(CommentDialogFragment fragment, View view)
    {
        this.fragment = fragment;
        this.rootView = view;
    }

    // Lifts the content by the height covered at the bottom of the window (e.g. the soft keyboard).
    @Override
    public void onGlobalLayout()
    {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        // Screen height minus the visible frame's bottom: e.g. 1920 minus 1180 gives 740, and 0
        // when the visible frame reaches the screen bottom.
        int bottom = fragment.getScreenHeight() - rect.bottom;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fragment.contentLayout.getLayoutParams();
        params.setMargins(0, 0, 0, bottom);
        fragment.contentLayout.requestLayout();
    }
}
