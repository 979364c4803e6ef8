/*
 * Backs a ViewPager with a fixed list of fragments, one page per list entry in list order.
 * destroyItem is overridden with an empty body, so pages that leave the offscreen range are not
 * detached and each fragment keeps its view.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * 以Fragment列表为页面的ViewPager适配器。
 */

public class FragmentTabAdapter extends FragmentPagerAdapter {

    // Fragment列表
    private List<Fragment> fragments;


    /**
     * 构造方法，用来初始化
     *
     */
    public FragmentTabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;

    }

    @Override
    public Fragment getItem(int position) {
        // Pages index the constructor's list directly, so the list must hold a fragment for every
        // position below getCount.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁页面，保留Fragment
    }
}
