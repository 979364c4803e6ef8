/*
 * Reserves space after each child in getItemOffsets and paints the divider into that space in
 * onDraw. The direction comes from the LinearLayoutManager when one is attached, and otherwise
 * from the stored orientation. The thickness is the fixed pixel size when one was given, and
 * otherwise the drawable's intrinsic size.
 */
package com.lordalia.xiaoy.remote.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider between the rows of a RecyclerView: a drawable, the theme's list divider, or a
 * plain color of a given thickness. The dividers run across the list's scroll direction.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int size;
    private final int orientation;

    /**
     * @param drawableResOrOrientation a drawable resource for the divider, or an orientation
     *                                 (LinearLayoutManager.HORIZONTAL / VERTICAL) to use the
     *                                 theme's list divider
     */
    public DividerItemDecoration(Context context, int drawableResOrOrientation) {
        // Orientations are told apart from drawable ids only by equality with HORIZONTAL (0) or
        // VERTICAL (1); any other value is used as a drawable resource id, with vertical lists
        // assumed.
        if (drawableResOrOrientation == LinearLayoutManager.HORIZONTAL || drawableResOrOrientation == LinearLayoutManager.VERTICAL) {
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            // When the theme sets no list divider this is null; onDraw then draws nothing and
            // thickness returns zero.
            divider = a.getDrawable(0);
            a.recycle();
            orientation = drawableResOrOrientation;
        } else {
            divider = ContextCompat.getDrawable(context, drawableResOrOrientation);
            orientation = LinearLayoutManager.VERTICAL;
        }
        // -1 means no fixed size, so thickness falls back to the drawable's intrinsic size.
        size = -1;
    }

    /**
     * @param heightPx the divider's thickness in pixels
     */
    public DividerItemDecoration(Context context, int orientation, int heightPx, int color) {
        this.divider = new ColorDrawable(color);
        this.size = heightPx;
        this.orientation = orientation;
    }

    private boolean vertical(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // A LinearLayoutManager's own orientation wins over the value given to the
            // constructor.
            return ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
        }
        return orientation == LinearLayoutManager.VERTICAL;
    }

    private int thickness(boolean vertical) {
        // Example: heightPx 2 always gives 2. Without a fixed size, a drawable reporting -1 for
        // having no intrinsic size is raised to 0 by the max.
        if (size >= 0) return size;
        if (divider == null) return 0;
        return Math.max(0, vertical ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = vertical(parent);
        if (vertical) {
            // Vertical lists get space below each child, and horizontal lists get space to its
            // right.
            outRect.set(0, 0, 0, thickness(true));
        } else {
            outRect.set(0, 0, thickness(false), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a drawable the offsets may still reserve a fixed size, but nothing is painted in
        // it.
        if (divider == null) return;
        boolean vertical = vertical(parent);
        int thickness = thickness(vertical);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // Adding the translation makes the divider follow a child while item animations
                // move it.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // Spans the list's width inside its horizontal padding, from the child's bottom
                // margin edge down by the thickness.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + thickness);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                // The horizontal case mirrors the vertical one: it starts at the child's right
                // margin edge and spans the height inside the vertical padding.
                divider.setBounds(left, parent.getPaddingTop(), left + thickness, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
