package com.lordalia.xiaoy.remote.swipemenulist;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The menu of one row: a view for each SwipeMenuItem, side by side, each with its index as id. A
 * tap goes to the row (SwipeMenuLayout) that holds the menu.
 */
public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    private final SwipeMenu menu;
    private SwipeMenuLayout layout;

    public SwipeMenuView(SwipeMenu menu, SwipeMenuOptions options) {
        super(menu.getContext());
        this.menu = menu;
        setOrientation(LinearLayout.HORIZONTAL);
        int index = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            TextView itemView = new TextView(getContext());
            itemView.setId(index++);
            itemView.setGravity(Gravity.CENTER);
            itemView.setText(item.getTitle());
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            itemView.setTextColor(item.getTitleColor());
            itemView.setBackground(item.getBackground());
            itemView.setOnClickListener(this);
            addView(itemView, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onClick(View v) {
        layout.onMenuItemClick(menu, v.getId());
    }

    public void setLayout(SwipeMenuLayout layout) {
        this.layout = layout;
    }
}
