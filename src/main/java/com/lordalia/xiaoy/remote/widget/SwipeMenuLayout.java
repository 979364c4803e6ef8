/*
 * Lays the content child out at full width with the menu children after it, then reveals the menu
 * by scrolling the whole group sideways: scrollX 0 is closed and menuWidth() is fully open.
 * onInterceptTouchEvent takes the gesture once a mostly horizontal move passes the touch slop.
 * onTouchEvent then drags scrollX within those bounds and, on release, animates it to open or
 * closed. A single ValueAnimator field is kept, so a new touch or a new animation cancels the
 * running one.
 */
package com.lordalia.xiaoy.remote.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * A list row that swipes left to show its menu. The first child is the row's content and fills
 * the width; the other children are the menu buttons, laid out to the right of it.
 */
public class SwipeMenuLayout extends ViewGroup {

    boolean opened;
    private boolean swipeEnable = true;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * The scrollX at touch down, so a drag continues from wherever an open or half-open row was.
     */
    private int downScrollX;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Disabling snaps a swiped row shut at once, without animation.
        if (!swipeEnable && getScrollX() != 0) scrollTo(0, 0);
    }

    private int menuWidth() {
        int width = 0;
        // Starts at 1 to skip the content, and gone buttons add nothing. Example: two visible 80px
        // buttons give 160.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) width += child.getMeasuredWidth();
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        // With no width limit the row is as wide as its content; otherwise it takes the full width
        // it was given.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int height = content.getMeasuredHeight();
        // Menu buttons are forced to the content's height. A button with a fixed width gets
        // exactly that width, and any other button measures to the width it wants.
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            int widthSpec = params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(widthSpec, menuHeightSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The content is laid out at the row's measured width, so the buttons start just past
            // the right edge and only appear when scrolled in.
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, getMeasuredHeight());
            left += width;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a drag starts, intercepting takes the rest of the gesture from the children
                // and sends it to onTouchEvent.
                if (checkDrag(ev)) return true;
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes the menu instead of clicking it.
                if (opened && ev.getX() + getScrollX() < getMeasuredWidth()) {
                    smoothClose();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        // Recording scrollX here, not only the finger position, lets a drag that starts on an open
        // row pick up from the open offset.
        downScrollX = getScrollX();
        dragging = false;
        // Cancels a running open or close so the finger takes over from the current position.
        if (animator != null) animator.cancel();
    }

    private boolean checkDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // A drag starts only for a move longer than the slop and more horizontal than vertical,
        // which leaves vertical moves to the scrolling list. Once dragging, the parent is told not
        // to intercept for the rest of the gesture.
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // Claiming the down event keeps the following moves coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (checkDrag(ev)) {
                    // Moving the finger left raises scrollX. Example: downScrollX 0 and a finger
                    // 50px to the left give x 50, which is then clamped to 0..menuWidth.
                    int x = (int) (downScrollX - (ev.getX() - downX));
                    scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A release past half the menu opens it, and anything else closes it: with a
                    // 160px menu, scrollX 81 opens and 80 closes.
                    if (getScrollX() > menuWidth() / 2) smoothOpen();
                    else smoothClose();
                } else if (opened) {
                    smoothClose();
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void smoothOpen() {
        animateTo(menuWidth(), new SwipeMenuOpenAnimListener(this), new SwipeMenuScrollListener(this));
    }

    private void smoothClose() {
        animateTo(0, new SwipeMenuCloseAnimListener(this), new SwipeMenuScrollAnimListener(this));
    }

    private void animateTo(int x, android.animation.Animator.AnimatorListener endListener,
                           ValueAnimator.AnimatorUpdateListener updateListener) {
        if (animator != null) animator.cancel();
        // Animating from the current scrollX lets a partly dragged row finish from where it is,
        // over 200ms with deceleration.
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(updateListener);
        animator.addListener(endListener);
        animator.start();
    }

    /**
     * Closes the menu with an animation; does nothing when it is closed already.
     */
    public void close() {
        // Also closes when scrollX is nonzero while opened is false, as for a row left part-way
        // open.
        if (opened || getScrollX() != 0) smoothClose();
    }
}
