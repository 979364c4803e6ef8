package com.lordalia.xiaoy.remote.swipemenulist;

import android.view.View;

/**
 * A row's view and whether it may be swiped open.
 */
public class SwipeItem {

    private final View view;
    private final boolean swipeEnabled;

    public SwipeItem(View view, boolean swipeEnabled) {
        this.view = view;
        this.swipeEnabled = swipeEnabled;
    }

    public View getView() {
        return view;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }
}
