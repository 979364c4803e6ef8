/*
 * Draws items from a WheelAdapter by hand rather than as child views. onDraw asks itemView for up
 * to five views around currentItem: the three shown rows plus one partly hidden row on each side.
 * Each view is measured and laid out by hand, then drawn shifted by offset. scroll drives offset
 * and currentItem with a ValueAnimator, and moveTo tells the state listeners of each change. The
 * scrolling listeners hear one start per scroll and one finish, either when it ends or when
 * setCurrentItem, reset or a new scroll stops it.
 */
package com.lordalia.xiaoy.remote.widget.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.lordalia.xiaoy.remote.widget.wheelview.adapter.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items; the current item is in the middle. scroll() spins it by a number of
 * items and it stops on the item it was sent to, telling the listeners each item it passes and
 * when it starts and stops.
 */
public class WheelView extends View {

    /**
     * onDraw splits the inner height into this many rows.
     */
    private static final int VISIBLE_ITEMS = 3;

    private WheelAdapter adapter;
    private boolean cyclic;
    private int currentItem;
    /** how far, in items, the wheel has moved past currentItem toward the next one */
    private float offset;
    private boolean scrolling;
    private ValueAnimator animator;
    private final List<WheelStateListener> changingListeners = new ArrayList<>();
    private final List<WheelScrollListener> scrollingListeners = new ArrayList<>();
    /**
     * Never attached; it only serves as the parent argument passed to the adapter.
     */
    private final LinearLayout itemsParent;
    /**
     * Views kept per draw slot, 0 to 4, for reuse; cleared on a new adapter or reset so the
     * adapter builds fresh ones.
     */
    private final List<View> itemViews = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
    }

    public void setViewAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        itemViews.clear();
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int normalize(int index) {
        int count = itemsCount();
        if (count == 0) return 0;
        // Cyclic wrap also handles negative indexes: with 10 items, -1 becomes 9 and 12 becomes 2;
        // without cyclic, -1 clamps to 0 and 12 to 9.
        if (cyclic) return ((index % count) + count) % count;
        return Math.max(0, Math.min(count - 1, index));
    }

    public void setCurrentItem(int index) {
        stopAnimation();
        offset = 0;
        // moveTo skips the listeners when the index does not change.
        moveTo(normalize(index));
        invalidate();
    }

    private void moveTo(int index) {
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        for (WheelStateListener listener : changingListeners) {
            listener.onWheelStateChanged(this, old, index);
        }
    }

    /**
     * Spins the wheel by itemsToScroll items (backward when negative) in time milliseconds.
     */
    public void scroll(int itemsToScroll, int time) {
        stopAnimation();
        final int start = currentItem;
        // Fixed at the start: with 10 items at index 8, scrolling by 5 targets 9 when not cyclic
        // and 3 when cyclic.
        final int target = normalize(start + itemsToScroll);
        offset = 0;
        // Runs from 0 to itemsToScroll, backward when negative; the decelerating interpolator
        // slows the wheel toward the end.
        animator = ValueAnimator.ofFloat(0, itemsToScroll);
        animator.setDuration(time);
        animator.setInterpolator(new DecelerateInterpolator(2f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // floor rather than a cast, so backward spins step correctly: -0.3 gives whole -1
                // and offset 0.7, i.e. one item back and 70 percent of the way toward the start
                // item.
                int whole = (int) Math.floor(value);
                int index = start + whole;
                // Without cyclic, offset is held at 0 past either end and on the last item, so the
                // wheel does not slide into empty rows.
                if (!cyclic && (index < 0 || index >= itemsCount() - 1)) {
                    offset = 0;
                } else {
                    offset = value - whole;
                }
                // Every whole item crossed fires the state listeners, so they also see the items
                // passed on the way.
                moveTo(normalize(index));
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // A cancelled ValueAnimator also calls onAnimationEnd; this flag keeps a stopped spin
            // from jumping to its target, and stopAnimation reports the finish instead.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                offset = 0;
                // Snaps to the target in case the last frame fell short of it.
                moveTo(target);
                invalidate();
                finishScrolling();
            }
        });
        scrolling = true;
        for (WheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
        animator.start();
    }

    private void finishScrolling() {
        // Ensures each spin reports its finish only once, whether it ends or is stopped.
        if (!scrolling) return;
        scrolling = false;
        for (WheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    private void stopAnimation() {
        if (animator != null) {
            // The field is cleared before cancelling, so code reached from the cancel callbacks
            // sees no animator.
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
            finishScrolling();
        }
    }

    /**
     * Stops any spin where it is, settles on the current item and builds the item views anew.
     */
    public void reset() {
        // The current item stays wherever the spin had reached.
        stopAnimation();
        scrolling = false;
        offset = 0;
        itemViews.clear();
        requestLayout();
        invalidate();
    }

    public void addChangingListener(WheelStateListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(WheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private View itemView(int slot, int index, int width, int height) {
        View convertView = slot < itemViews.size() ? itemViews.get(slot) : null;
        View view = adapter.getItemView(index, convertView, itemsParent);
        while (itemViews.size() <= slot) itemViews.add(null);
        itemViews.set(slot, view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A positive layout width is used but capped at the slot width; otherwise the view fills
        // the slot. The height is handled the same way, and both specs are EXACTLY.
        int widthSpec = params != null && params.width > 0
                ? MeasureSpec.makeMeasureSpec(Math.min(params.width, width), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightSpec = params != null && params.height > 0
                ? MeasureSpec.makeMeasureSpec(Math.min(params.height, height), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        // Laid out at the origin, because onDraw places it with a canvas translation.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // For wrap-content heights, asks the adapter for a new view of item 0 and uses three rows
        // of its height plus padding, capped by an AT_MOST limit: 40 px rows and 10 px padding top
        // and bottom give 140.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && itemsCount() > 0) {
            View first = adapter.getItemView(0, null, itemsParent);
            ViewGroup.LayoutParams params = first.getLayoutParams();
            // Uses the layout height if positive, otherwise the view's minimum height.
            int itemHeight = params != null && params.height > 0 ? params.height : first.getMinimumHeight();
            int wanted = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        if (count == 0) return;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // E.g. 150 px of inner height gives 50 px rows.
        int itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / VISIBLE_ITEMS;
        if (width <= 0 || itemHeight <= 0) return;
        canvas.save();
        // Clips to the padded area, so the extra rows above and below are cut off.
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // One item above and one below the visible ones, for the parts that slide in and out.
        for (int slot = 0; slot < VISIBLE_ITEMS + 2; slot++) {
            // With 3 rows, slots 0 to 4 map to currentItem - 2 through currentItem + 2, and slot
            // 2, the current item, sits in the middle row.
            int index = currentItem - VISIBLE_ITEMS / 2 - 1 + slot;
            // Without cyclic, out-of-range slots are left blank at the list's ends.
            if (!cyclic && (index < 0 || index >= count)) continue;
            View view = itemView(slot, normalize(index), width, itemHeight);
            // Slot 1 is the top row and offset shifts everything up by that fraction of a row:
            // with 50 px rows and offset 0.4, slot 2 starts (2 - 1 - 0.4) * 50 = 30 px below the
            // padding, plus centering within the row.
            float top = getPaddingTop() + (slot - 1 - offset) * itemHeight + (itemHeight - view.getMeasuredHeight()) / 2f;
            // Centers the view horizontally in the padded width.
            float left = getPaddingLeft() + (width - view.getMeasuredWidth()) / 2f;
            canvas.save();
            canvas.translate(left, top);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }
}
