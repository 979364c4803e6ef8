/*
 * Turns a ListView into one whose rows slide sideways to reveal a per-row menu. setAdapter wraps
 * the caller's adapter in MenuAdapter, which places each content view inside a SwipeMenuLayout
 * built with a fresh SwipeMenu filled by the menu creator. onInterceptTouchEvent and onTouchEvent
 * both begin a gesture in startTouch and ask checkDrag whether a horizontal drag takes over. The
 * drag then scrolls the touched row and, on release, settles it open or closed. A single openRow
 * field tracks the row left open; getView clears it when that row is recycled, and onMenuItemClick
 * closes it after a menu tap.
 */
package com.lordalia.xiaoy.remote.swipemenulist;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose rows swipe left to show a menu made by a SwipeMenuCreator. A tap on a menu
 * item is reported with the row's position and the item's index; the menu closes unless the
 * listener returns true.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        /**
         * @return true to keep the menu open
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Read only when getView builds a new row, so rows already built keep the menu they got; with
     * null the new SwipeMenu is passed on without being filled.
     */
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    /**
     * The platform's scaled touch slop in pixels; horizontal movement must exceed it before a drag
     * starts.
     */
    private final int touchSlop;
    /**
     * Where the current gesture went down, in list coordinates; drag distances are measured from
     * here.
     */
    private float downX;
    private float downY;
    /**
     * The touched row's scroll when the gesture began, so dragging an already open row continues
     * from its open offset instead of jumping back to 0.
     */
    private int startScrollX;
    /**
     * Set from the move that passes checkDrag until the release or cancel; while set, onTouchEvent
     * consumes every event.
     */
    private boolean dragging;
    /**
     * The row under the finger at ACTION_DOWN, or null when the touch lands outside any
     * SwipeMenuLayout.
     */
    private SwipeMenuLayout touchedRow;
    private SwipeMenuLayout openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Null passes through unwrapped so the list can be cleared; any other adapter is wrapped
        // so getView yields SwipeMenuLayout rows.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * pointToPosition gives the adapter position, and subtracting the first visible position gives
     * the child index: position 12 with 9 first visible is child 3. A child that is not a
     * SwipeMenuLayout gives null.
     */
    private SwipeMenuLayout rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) return null;
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
    }

    /**
     * Returning true here sends the rest of the gesture to onTouchEvent, which is how a horizontal
     * drag takes over from a child's own click handling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (checkDrag(ev)) return true;
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of the open row closes its menu instead of clicking it.
                if (openRow != null && touchedRow == openRow && ev.getX() < openRow.getWidth() - openRow.menuWidth()) {
                    // For a 1080-pixel row with a 300-pixel menu, an up at any x below 780 lands
                    // here; consuming it keeps the row's click from firing.
                    closeOpenRow();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
        touchedRow = rowAt(downX, downY);
        // Touching another row or empty space closes the open menu first; a touch on the open row
        // leaves it so it can be dragged shut or its menu tapped.
        if (openRow != null && openRow != touchedRow) closeOpenRow();
        startScrollX = touchedRow != null ? touchedRow.getScrollX() : 0;
    }

    private boolean checkDrag(MotionEvent ev) {
        // Once a drag has begun it stays a drag for the rest of the gesture, whatever the
        // direction.
        if (dragging) return true;
        // Rows with swiping turned off, or whose menu has no width, never start a drag, so the
        // list keeps the gesture for vertical scrolling.
        if (touchedRow == null || !touchedRow.swipeEnabled || touchedRow.menuWidth() == 0) return false;
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // With a slop of 16, dx 20 and dy 10 starts a drag; dx 20 and dy 25 does not.
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            // Stops the parents from taking the gesture away mid-drag.
            requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // startTouch may already have run for this down from onInterceptTouchEvent; running it
        // again sets the same values.
        if (action == MotionEvent.ACTION_DOWN) startTouch(ev);
        if (!dragging && action == MotionEvent.ACTION_MOVE && checkDrag(ev)) {
            // The list's own press and scroll handling ends here.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            // Handing ListView a copy marked ACTION_CANCEL clears its pressed row and any scroll
            // it had begun, so the list neither scrolls nor clicks while the row is dragged.
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!dragging && action == MotionEvent.ACTION_UP && openRow != null && touchedRow == openRow
                && ev.getX() < openRow.getWidth() - openRow.menuWidth()) {
            // A tap on the content of the open row closes its menu instead of clicking it.
            closeOpenRow();
            // The cancel keeps ListView from treating this up as a click on the row.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        if (dragging) {
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    // startScrollX minus the horizontal movement: starting from 0, down at x=500
                    // and now at 380 gives 120.
                    touchedRow.swipeTo((int) (startScrollX - (ev.getX() - downX)));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The row settles open once dragged past half its menu: with a 300-pixel menu,
                    // a scroll of 151 opens it and 150 closes it.
                    if (touchedRow.getScrollX() > touchedRow.menuWidth() / 2) {
                        touchedRow.smoothScrollTo(touchedRow.menuWidth());
                        // Any earlier open row was already closed by startTouch on the down.
                        openRow = touchedRow;
                    } else {
                        touchedRow.smoothScrollTo(0);
                        if (openRow == touchedRow) openRow = null;
                    }
                    dragging = false;
                    break;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Starts the animated close but forgets the row at once, so openRow is null while the row is
     * still sliding shut.
     */
    private void closeOpenRow() {
        if (openRow != null) openRow.smoothScrollTo(0);
        openRow = null;
    }

    /** A tap on the menu of a row: the listener hears of it, and the menu closes unless it says otherwise. */
    void onMenuItemClick(SwipeMenuLayout row, SwipeMenu menu, int index) {
        // With no listener the menu always closes; otherwise the listener's return value decides.
        // The position is the one getView stored on the row.
        boolean keepOpen = menuItemClickListener != null
                && menuItemClickListener.onMenuItemClick(row.position, menu, index);
        if (!keepOpen) closeOpenRow();
    }

    /**
     * Wraps the caller's adapter so that each row gets its menu.
     */
    private class MenuAdapter extends BaseAdapter {

        private final ListAdapter adapter;
        private final DataSetObserver observer;
        /**
         * Count of observers on this wrapper; the inner observer stays registered on the wrapped
         * adapter only while this is above zero.
         */
        private int observers;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            // Forwards the wrapped adapter's change and invalidation notices to this wrapper's
            // observers, so the list refreshes when the caller's data changes.
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
        }

        @Override
        public void registerDataSetObserver(DataSetObserver o) {
            super.registerDataSetObserver(o);
            // Post-increment: the inner observer is registered only on the change from 0 to 1.
            if (observers++ == 0) adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver o) {
            super.unregisterDataSetObserver(o);
            // It is dropped on the change from 1 to 0.
            if (--observers == 0) adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            // View types pass through unchanged, so a convertView handed back here came from a row
            // of the same wrapped type.
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout row;
            // A recycled row keeps its menu, so the creator is not called again; an open one is
            // snapped shut and stops being openRow, since it now shows another position.
            if (convertView instanceof SwipeMenuLayout) {
                row = (SwipeMenuLayout) convertView;
                if (row == openRow) openRow = null;
                row.closeNow();
            } else {
                SwipeMenu menu = new SwipeMenu(getContext());
                if (menuCreator != null) menuCreator.create(menu);
                // Each new row gets its own SwipeMenu and SwipeMenuView, plus a reference back to
                // this list for menu taps.
                row = new SwipeMenuLayout(new SwipeMenuView(menu, new SwipeMenuOptions()), SwipeMenuListView.this);
            }
            // The content inside the row is offered to the wrapped adapter as its convertView, so
            // the caller's adapter recycles its own views.
            View contentConvert = row.content;
            // A BaseSwipeAdapter can turn swiping off per item; any other adapter gets swiping on
            // every row.
            if (adapter instanceof BaseSwipeAdapter) {
                SwipeItem item = ((BaseSwipeAdapter) adapter).getSwipeItem(position, contentConvert, parent);
                row.setContent(item.getView());
                row.swipeEnabled = item.isSwipeEnabled();
            } else {
                row.setContent(adapter.getView(position, contentConvert, parent));
                row.swipeEnabled = true;
            }
            // Stored so a menu tap can report the adapter position it came from.
            row.position = position;
            return row;
        }
    }
}
