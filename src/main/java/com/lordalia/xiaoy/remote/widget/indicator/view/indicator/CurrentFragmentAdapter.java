/*
 * Passes a FragmentPagerAdapter's page count, fragments and position policy through to an
 * IndicatorFragmentAdapter. It reports instantiation and destruction back to that adapter only
 * after the base class has done its fragment work. It also remembers the fragment the ViewPager
 * last marked as primary, so callers can reach the page being shown. Each IndicatorFragmentAdapter
 * creates one of these for itself in its constructor.
 */
package com.lordalia.xiaoy.remote.widget.indicator.view.indicator;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * The pager adapter behind an IndicatorViewPagerLinker.IndicatorFragmentAdapter. It knows which
 * page's fragment is the one shown.
 */
public class CurrentFragmentAdapter extends FragmentPagerAdapter {

    private final IndicatorViewPagerLinker.IndicatorFragmentAdapter adapter;
    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private Fragment currentFragment;

    CurrentFragmentAdapter(FragmentManager fragmentManager, IndicatorViewPagerLinker.IndicatorFragmentAdapter adapter) {
        super(fragmentManager);
        this.adapter = adapter;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public int getItemPosition(Object object) {
        return adapter.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // Only Fragment results are passed on; the base class returns the fragment it added or
        // reattached for this position.
        if (item instanceof Fragment) adapter.onFragmentInstantiated((Fragment) item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        adapter.onDestroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // If the object is not a Fragment, the previous fragment is kept.
        if (object instanceof Fragment) currentFragment = (Fragment) object;
    }
}
