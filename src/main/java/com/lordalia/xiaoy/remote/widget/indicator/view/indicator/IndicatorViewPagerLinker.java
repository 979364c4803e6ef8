/*
 * The constructor wires both directions: pager scroll offsets go to the indicator so its bar and
 * tab styles slide, each page selection moves the indicator's tab and then tells an optional
 * listener, and a tab click scrolls the pager. setAdapter gives the pager the adapter's
 * CurrentFragmentAdapter and gives the indicator the same IndicatorFragmentAdapter for its tabs.
 * It also observes that pager adapter, so a data change rebuilds the tabs.
 */
package com.lordalia.xiaoy.remote.widget.indicator.view.indicator;

import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ties a ScrollIndicatorView to a ViewPager: the indicator follows the pager's scrolling and
 * selection, and a tap on a tab turns the pager to that page.
 */
public class IndicatorViewPagerLinker {

    private final ScrollIndicatorView indicatorView;
    private final ViewPager viewPager;
    private IndicatorFragmentAdapter adapter;
    private OnTabSelectedListener tabSelectedListener;

    public IndicatorViewPagerLinker(ScrollIndicatorView indicatorView, ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                IndicatorViewPagerLinker.this.indicatorView.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // Read before setCurrentItem overwrites it, so the listener gets the old and new
                // tabs, e.g. (0, 2) when going from the first page to the third.
                int prePosition = IndicatorViewPagerLinker.this.indicatorView.getCurrentItem();
                IndicatorViewPagerLinker.this.indicatorView.setCurrentItem(position);
                if (tabSelectedListener != null) tabSelectedListener.onTabSelected(prePosition, position);
            }
        });
        indicatorView.setOnTabClickListener(new ScrollIndicatorView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Animated; the resulting onPageSelected then moves the indicator, so the click
                // does not update the indicator itself.
                IndicatorViewPagerLinker.this.viewPager.setCurrentItem(position, true);
            }
        });
    }

    public void setAdapter(IndicatorFragmentAdapter adapter) {
        this.adapter = adapter;
        // Registered on every setAdapter call; on notifyDataSetChanged the tabs are rebuilt from
        // the adapter and the indicator reselects the pager's current page.
        adapter.getPagerAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                indicatorView.setAdapter(IndicatorViewPagerLinker.this.adapter);
                indicatorView.setCurrentItem(viewPager.getCurrentItem());
            }
        });
        // The ViewPager receives the CurrentFragmentAdapter, not the IndicatorFragmentAdapter,
        // which is not a PagerAdapter itself.
        viewPager.setAdapter(adapter.getPagerAdapter());
        indicatorView.setAdapter(adapter);
        // Starts the indicator on whatever page the pager reports right after getting the adapter.
        indicatorView.setCurrentItem(viewPager.getCurrentItem());
    }

    public void setOnPageChangeListener(OnTabSelectedListener listener) {
        // Stores the single OnTabSelectedListener that onPageSelected calls; a later call replaces
        // it and null removes it.
        tabSelectedListener = listener;
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int prePosition, int position);
    }

    /**
     * Supplies the pages (fragments) and their tabs.
     */
    public static abstract class IndicatorFragmentAdapter {

        private final CurrentFragmentAdapter pagerAdapter;

        public IndicatorFragmentAdapter(FragmentManager fragmentManager) {
            // Each IndicatorFragmentAdapter owns exactly one CurrentFragmentAdapter, created here,
            // which calls back into this object's methods.
            pagerAdapter = new CurrentFragmentAdapter(fragmentManager, this);
        }

        public abstract int getCount();

        public abstract Fragment getItem(int position);

        public abstract View getTabView(int position, View convertView, ViewGroup container);

        /**
         * As PagerAdapter.getItemPosition: POSITION_UNCHANGED by default.
         */
        public int getItemPosition(Object object) {
            // Returning POSITION_UNCHANGED keeps existing fragments in place on
            // notifyDataSetChanged; a subclass returns POSITION_NONE for pages whose fragment must
            // be rebuilt.
            return PagerAdapter.POSITION_UNCHANGED;
        }

        /**
         * A page's fragment was detached from the pager.
         */
        public void onDestroyItem(ViewGroup container, int position, Object object) {
        }

        /**
         * A page's fragment was added or attached to the pager.
         */
        public void onFragmentInstantiated(Fragment fragment) {
        }

        /**
         * The same object is returned on every call; the linker both gives it to the ViewPager and
         * observes it.
         */
        public PagerAdapter getPagerAdapter() {
            return pagerAdapter;
        }

        /**
         * The pages or their number changed; the pager and the tabs are rebuilt.
         */
        public void notifyDataSetChanged() {
            // Goes through the pager adapter, so both the ViewPager and the linker's observer,
            // which rebuilds the tabs, react.
            pagerAdapter.notifyDataSetChanged();
        }
    }
}
