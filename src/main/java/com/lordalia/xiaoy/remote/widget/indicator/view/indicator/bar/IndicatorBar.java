package com.lordalia.xiaoy.remote.widget.indicator.view.indicator.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * A ScrollBar drawn with a drawable. By default it is as large as the tab; subclasses change the
 * size through getWidth and getHeight.
 */
public class IndicatorBar implements ScrollBar {

    private final Drawable drawable;
    private final ScrollBarType type;

    public IndicatorBar(Context context, int drawableId, ScrollBarType type) {
        this(ContextCompat.getDrawable(context, drawableId), type);
    }

    protected IndicatorBar(Drawable drawable, ScrollBarType type) {
        this.drawable = drawable;
        this.type = type;
    }

    @Override
    public int getWidth(int tabWidth) {
        return tabWidth;
    }

    @Override
    public int getHeight(int tabHeight) {
        return tabHeight;
    }

    @Override
    public ScrollBarType getType() {
        return type;
    }

    @Override
    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        if (drawable == null) return;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }
}
