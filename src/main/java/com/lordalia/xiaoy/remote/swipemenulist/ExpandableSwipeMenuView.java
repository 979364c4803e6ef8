/*
 * Supplies the swipe-menu view for rows of an expandable list, carrying each row's group and child
 * position. A click on a menu button reaches the listener only when the menu layout handed in
 * through setLayout is open, so setLayout must run before the first click.
 */
package com.lordalia.xiaoy.remote.swipemenulist;

import android.view.View;

/**
 * 支持SwipeMenu可以被展开的列表 ExpandableListView 的 SwipeMenuView
 */

public class ExpandableSwipeMenuView extends SwipeMenuView {

    /**
     * Optional; when null, clicks on menu buttons are ignored.
     */
    private ExpandableItemClickListener itemClickListener;
    /**
     * Group and child indexes of the row this menu belongs to, set at construction and updatable
     * through the setters when the row is reused.
     */
    private int groupPosition;
    private int childPosition;

    /**
     * Set only through setLayout; onClick reads it, so it must be non-null before any click
     * arrives.
     */
    private SwipeMenuLayout swipeMenuLayout;
    private SwipeMenu swipeMenuItem;

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public int getChildPostion() {
        return childPosition;
    }

    public void setChildPostion(int childPostion) {
        this.childPosition = childPostion;
    }

    public ExpandableSwipeMenuView(SwipeMenu menu, SwipeMenuOptions options, int groupPostion, int childPostion) {
        super(menu, options);
        this.swipeMenuItem = menu;
        this.groupPosition = groupPostion;
        this.childPosition = childPostion;
    }

    /**
     * 如果不重写此方法，默认实现均在其父类SwipeMenuView中
     */
    @Override
    public void onClick(View v) {
        // Clicks are passed on only while the menu is swiped open, so a tap on a half-hidden or
        // closed button does nothing.
        if (itemClickListener != null && swipeMenuLayout.isOpen()) {
            // The third argument is the id of the clicked button view, not its position in the
            // menu.
            itemClickListener.onItemClick(this, swipeMenuItem, v.getId());
        }
    }

    public ExpandableItemClickListener getOnSwipeItemClickListenerForExpandable() {
        return itemClickListener;
    }

    public void setOnSwipeItemClickListenerForExpandable(ExpandableItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface ExpandableItemClickListener {
        void onItemClick(ExpandableSwipeMenuView view, SwipeMenu menu, int index);
    }

    /**
     * Keeps the layout locally without calling the parent's setLayout, so this class holds its own
     * reference for the open-state check.
     */
    @Override
    public void setLayout(SwipeMenuLayout mLayout) {
        this.swipeMenuLayout = mLayout;
    }
}
