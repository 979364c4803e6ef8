/*
 * Keeps the tabs in a horizontal LinearLayout inside the scroll view. setAdapter builds or
 * rebuilds them from an IndicatorFragmentAdapter, setCurrentItem selects a tab and scrolls it
 * toward the center, and onPageScrolled records the pager's page and fraction. Those two values,
 * scrollPosition and scrollOffset, are shared by updateTabStyles and drawScrollBar.
 * updateTabStyles gives each tab its selection share for the style builder. drawScrollBar blends
 * the bar's center and width between two tabs, and dispatchDraw paints it before or after the tabs
 * depending on the bar type.
 */
package com.lordalia.xiaoy.remote.widget.indicator.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.bar.ScrollBar;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.transition.IndicatorStyleBuilder;

/**
 * A row of tabs that scrolls sideways when it is wider than the screen. The selected tab is
 * marked by a ScrollBar, which slides with the pager, and styled by an IndicatorStyleBuilder.
 */
public class ScrollIndicatorView extends HorizontalScrollView {

    interface OnTabClickListener {
        void onTabClick(int position);
    }

    private final LinearLayout tabLayout;
    private ScrollBar scrollBar;
    private IndicatorStyleBuilder transition;
    private OnTabClickListener tabClickListener;
    /**
     * Selected tab index; set by setCurrentItem and pulled back into range by setAdapter.
     */
    private int currentItem;
    /**
     * Page the pager is on or leaving while it scrolls: position 2 with scrollOffset 0.3 means 30
     * percent of the way from tab 2 to tab 3.
     */
    private int scrollPosition;
    private float scrollOffset;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Makes the tab row at least as wide as this view when the tabs together are narrower.
        setFillViewport(true);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(IndicatorStyleBuilder transition) {
        this.transition = transition;
        updateTabStyles();
    }

    void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    /**
     * Builds one tab per page, reusing the tab views that are already there.
     */
    void setAdapter(IndicatorViewPagerLinker.IndicatorFragmentAdapter adapter) {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // A view already at slot i is offered for reuse; the adapter may return it or a
            // different view.
            View convertView = i < tabLayout.getChildCount() ? tabLayout.getChildAt(i) : null;
            View tab = adapter.getTabView(i, convertView, tabLayout);
            if (tab != convertView) {
                // The old view is removed at slot i so the new one takes its place, keeping tab
                // order equal to page order.
                if (convertView != null) tabLayout.removeViewAt(i);
                // A view that still has a parent must be detached first, because addView refuses a
                // child that already has a parent.
                if (tab.getParent() instanceof ViewGroup) ((ViewGroup) tab.getParent()).removeView(tab);
                ViewGroup.LayoutParams params = tab.getLayoutParams();
                if (!(params instanceof LinearLayout.LayoutParams)) {
                    // Views without LinearLayout params get params for wrap-content width and full
                    // height.
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                tabLayout.addView(tab, i, params);
            }
            final int position = i;
            // A fresh listener is set on each pass, even on a reused view, so the position it
            // captures matches slot i.
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabClickListener != null) tabClickListener.onTabClick(position);
                }
            });
        }
        // Drops leftover tabs when the page count shrank, e.g. 5 old tabs and 3 pages leave
        // children 0 to 2.
        while (tabLayout.getChildCount() > count) {
            tabLayout.removeViewAt(tabLayout.getChildCount() - 1);
        }
        // With 3 pages a current item of 4 becomes 2; with no pages it becomes 0.
        if (currentItem >= count) currentItem = Math.max(0, count - 1);
        scrollPosition = currentItem;
        scrollOffset = 0;
        updateTabStyles();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        currentItem = position;
        scrollPosition = position;
        scrollOffset = 0;
        // Tab styles come from the reset scroll state: share 1 for the chosen tab and 0 for all
        // others.
        updateTabStyles();
        View tab = tabLayout.getChildAt(position);
        if (tab != null) {
            for (int i = 0; i < tabLayout.getChildCount(); i++) {
                tabLayout.getChildAt(i).setSelected(i == position);
            }
            // Scrolls so the tab's center meets this view's center, never below 0: a tab at left
            // 400 and width 200 in a 600-wide view gives 500 - 300 = 200.
            smoothScrollTo(Math.max(0, tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2), 0);
        }
    }

    void onPageScrolled(int position, float offset) {
        scrollPosition = position;
        scrollOffset = offset;
        updateTabStyles();
        invalidate();
    }

    private void updateTabStyles() {
        if (transition == null) return;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            float percent = 0;
            // At most two tabs get a nonzero share: position 1 with offset 0.25 gives tab 1 a
            // share of 0.75 and tab 2 a share of 0.25.
            if (i == scrollPosition) percent = 1 - scrollOffset;
            else if (i == scrollPosition + 1) percent = scrollOffset;
            transition.onTransition(tabLayout.getChildAt(i), percent);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A CENTENT_BACKGROUND bar is painted before the tabs so they cover it; any other type is
        // painted over them.
        boolean behind = scrollBar != null && scrollBar.getType() == ScrollBar.ScrollBarType.CENTENT_BACKGROUND;
        if (behind) drawScrollBar(canvas);
        super.dispatchDraw(canvas);
        if (!behind) drawScrollBar(canvas);
    }

    /**
     * The bar sits on the tab at scrollPosition and moves toward the next one by scrollOffset.
     */
    private void drawScrollBar(Canvas canvas) {
        if (scrollBar == null) return;
        View tab = tabLayout.getChildAt(scrollPosition);
        if (tab == null) return;
        View next = tabLayout.getChildAt(scrollPosition + 1);
        float centerX = tab.getLeft() + tab.getWidth() / 2f;
        float tabWidth = tab.getWidth();
        if (next != null && scrollOffset > 0) {
            // Linear blend toward the next tab: centers at 100 and 300 with offset 0.5 give 200;
            // the width blends the same way.
            centerX += (next.getLeft() + next.getWidth() / 2f - centerX) * scrollOffset;
            tabWidth += (next.getWidth() - tabWidth) * scrollOffset;
        }
        // Tab coordinates are relative to tabLayout, so its left offset is added to get this
        // view's content coordinates.
        centerX += tabLayout.getLeft();
        int tabHeight = tab.getHeight();
        int width = scrollBar.getWidth((int) tabWidth);
        int height = scrollBar.getHeight(tabHeight);
        int left = Math.round(centerX - width / 2f);
        int top;
        if (scrollBar.getType() == ScrollBar.ScrollBarType.CENTENT_BACKGROUND) {
            // Centers the bar vertically on the tab.
            top = tabLayout.getTop() + tab.getTop() + (tabHeight - height) / 2;
        } else {
            // Bottom bars sit on this view's bottom edge, above its bottom padding, whatever the
            // tab height.
            top = getHeight() - getPaddingBottom() - height;
        }
        scrollBar.draw(canvas, left, top, left + width, top + height);
    }
}
