/*
 * Lays out the adapter's row at full width and its menu just past the right edge, and shows the
 * menu by scrolling its own content sideways. scrollX 0 is closed, and scrollX equal to the menu's
 * measured width is fully open. swipeTo clamps to that range, smoothScrollTo animates to a target
 * through swipeTo over 200 ms, and closeNow snaps shut. A menu tap goes through onMenuItemClick to
 * the SwipeMenuListView together with this row. position and swipeEnabled are package fields left
 * for the list to use.
 */
package com.lordalia.xiaoy.remote.swipemenulist;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * A row of a SwipeMenuListView: the adapter's view, with its SwipeMenuView to its right, out of
 * sight until swiped.
 */
public class SwipeMenuLayout extends ViewGroup {

    int position;
    boolean swipeEnabled;
    final SwipeMenuView menuView;
    private final SwipeMenuListView listView;
    View content;
    private ValueAnimator animator;

    SwipeMenuLayout(SwipeMenuView menuView, SwipeMenuListView listView) {
        super(menuView.getContext());
        this.menuView = menuView;
        this.listView = listView;
        // The back reference lets the menu view report its item taps through onMenuItemClick.
        menuView.setLayout(this);
        addView(menuView);
    }

    public boolean isOpen() {
        // A menu of width 0, whether empty or not yet measured, never counts as open.
        return menuWidth() > 0 && getScrollX() == menuWidth();
    }

    void setContent(View view) {
        if (content == view) return;
        // When a new content view arrives, the old one is removed first, so the row keeps one
        // content child.
        if (content != null) removeView(content);
        content = view;
        // The view is detached from any other parent and added at index 0, so it stays before the
        // menu. Its width is forced to MATCH_PARENT, and its height comes from its own params or
        // wraps.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                params != null ? params.height : LayoutParams.WRAP_CONTENT));
    }

    int menuWidth() {
        return menuView.getMeasuredWidth();
    }

    void swipeTo(int x) {
        // For example, with a 300px menu, swipeTo(-40) scrolls to 0 and swipeTo(450) scrolls to
        // 300.
        scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
    }

    void smoothScrollTo(int x) {
        // A running animation is cancelled first, so two animators never drive the scroll at once.
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                swipeTo((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    void closeNow() {
        if (animator != null) animator.cancel();
        scrollTo(0, 0);
    }

    void onMenuItemClick(SwipeMenu menu, int index) {
        listView.onMenuItemClick(this, menu, index);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (content != null) {
            LayoutParams params = content.getLayoutParams();
            // The content is measured at the full row width, and the row takes its height; with no
            // content the height is 0.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, params.height));
            height = content.getMeasuredHeight();
        }
        // The menu may take whatever width it needs and is stretched to exactly the row's height.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        if (content != null) content.layout(0, 0, width, content.getMeasuredHeight());
        // The menu starts at the right edge, so it is visible only while scrollX is above 0.
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), getMeasuredHeight());
    }
}
