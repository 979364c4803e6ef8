package com.lordalia.xiaoy.remote.widget.indicator.view.indicator.transition;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * How a tab's text looks between unselected (0) and selected (1): the color and the size are
 * blended by the selection share while the pager slides.
 */
public class IndicatorStyleBuilder {

    private boolean colorSet;
    private int selectColor;
    private int unSelectColor;
    private float selectSize = -1;
    private float unSelectSize = -1;

    public IndicatorStyleBuilder() {
    }

    public IndicatorStyleBuilder setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        colorSet = true;
        return this;
    }

    /**
     * @param selectSizeId   dimension resource of the selected tab's text size
     * @param unSelectSizeId dimension resource of the other tabs' text size
     */
    public IndicatorStyleBuilder setSize(Context context, int selectSizeId, int unSelectSizeId) {
        selectSize = context.getResources().getDimension(selectSizeId);
        unSelectSize = context.getResources().getDimension(unSelectSizeId);
        return this;
    }

    /**
     * @param selectPercent 1 for the selected tab, 0 for the others, between while sliding
     */
    public void onTransition(View tab, float selectPercent) {
        TextView textView = findText(tab);
        if (textView == null) return;
        if (colorSet) {
            textView.setTextColor(blend(unSelectColor, selectColor, selectPercent));
        }
        if (selectSize > 0 && unSelectSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectSize + (selectSize - unSelectSize) * selectPercent);
        }
    }

    private static TextView findText(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int blend(int from, int to, float fraction) {
        int a = blendChannel(from >>> 24, to >>> 24, fraction);
        int r = blendChannel((from >> 16) & 0xff, (to >> 16) & 0xff, fraction);
        int g = blendChannel((from >> 8) & 0xff, (to >> 8) & 0xff, fraction);
        int b = blendChannel(from & 0xff, to & 0xff, fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blendChannel(int from, int to, float fraction) {
        return Math.round(from + (to - from) * fraction);
    }
}
