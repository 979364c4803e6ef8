package com.lordalia.xiaoy.remote.widget.indicator.view.indicator.scrollbar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.bar.IndicatorBar;

/**
 * A plain colored bar of a fixed height along the bottom of the selected tab.
 */
public class ColorScrollBar extends IndicatorBar {

    private final int height;

    public ColorScrollBar(Context context, int color, int height) {
        super(new ColorDrawable(color), ScrollBarType.BOTTOM);
        this.height = height;
    }

    @Override
    public int getHeight(int tabHeight) {
        return height;
    }
}
