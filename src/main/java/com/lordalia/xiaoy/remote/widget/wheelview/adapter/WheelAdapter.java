package com.lordalia.xiaoy.remote.widget.wheelview.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies a WheelView's items.
 */
public abstract class WheelAdapter {

    public abstract int getItemsCount();

    /**
     * @param convertView a view made earlier by this adapter that may be reused, or null
     */
    public abstract View getItemView(int index, View convertView, ViewGroup parent);
}
