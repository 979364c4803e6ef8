/*
 * Shows the single view passed to setView and drops any child it had before; ArrowRefreshHeader
 * uses it to hold its spinner.
 */
package com.lordalia.xiaoy.remote.refresh.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one child at a time; setView swaps it.
 */
public class SimpleViewSwitcher extends FrameLayout {

    public SimpleViewSwitcher(Context context) {
        super(context);
    }

    public SimpleViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setView(View view) {
        // If the view is already the child, returning early keeps removeAllViews from dropping it.
        if (view.getParent() == this) return;
        removeAllViews();
        // A view that still has another parent cannot be added, so it is detached first.
        if (view.getParent() != null) ((android.view.ViewGroup) view.getParent()).removeView(view);
        addView(view);
    }
}
