package com.lordalia.xiaoy.remote.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.swipemenulist.SwipeMenu;
import com.lordalia.xiaoy.remote.swipemenulist.SwipeMenuCreator;
import com.lordalia.xiaoy.remote.swipemenulist.SwipeMenuItem;

class RoleSwipeMenuCreator implements SwipeMenuCreator {

    final MyRolesActivity activity;

    RoleSwipeMenuCreator(MyRolesActivity activity) {
        this.activity = activity;
    }

    /**
     * Adds exactly one item, so it sits at index 0. RoleMenuItemClickListener deletes on index 0,
     * so inserting items before it changes which button deletes.
     */
    @Override
    public void create(SwipeMenu menu) {
        // create "delete" item
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        // set item background
        deleteItem.setBackground(new ColorDrawable(activity.getResources().getColor(R.color.orange)));
        // set item width
        deleteItem.setWidth(activity.dpToPx(60));
        // set item title
        deleteItem.setTitle("删除");
        // set item title fontsize
        deleteItem.setTitleSize(18);
        // set item title font color
        deleteItem.setTitleColor(Color.WHITE);
        // add to menu
        menu.addMenuItem(deleteItem);

    }
}
