package com.lordalia.xiaoy.remote.swipemenulist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An adapter whose rows say whether they can be swiped. In a plain ListView the rows show as they
 * are; a SwipeMenuListView adds the menu.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {

    public abstract SwipeItem getSwipeItem(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getSwipeItem(position, convertView, parent).getView();
    }
}
