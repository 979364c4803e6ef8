package com.lordalia.xiaoy.remote.widget.indicator.view.indicator.bar;

import android.graphics.Canvas;

/**
 * The mark a ScrollIndicatorView draws under (or behind) the selected tab; it slides with the
 * pager.
 */
public interface ScrollBar {

    enum ScrollBarType {
        /** a bar along the bottom of the tab */
        BOTTOM,
        /** a shape behind the tab, centered on it */
        CENTENT_BACKGROUND
    }

    /**
     * @return the bar's width for a tab of the given width
     */
    int getWidth(int tabWidth);

    /**
     * @return the bar's height for a tab of the given height
     */
    int getHeight(int tabHeight);

    ScrollBarType getType();

    void draw(Canvas canvas, int left, int top, int right, int bottom);
}
