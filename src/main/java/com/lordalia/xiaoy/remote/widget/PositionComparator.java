/*
 * Orders LazyViewPager items by ascending position: positions 2 and 5 give −3, so 2 comes first.
 */
package com.lordalia.xiaoy.remote.widget;

import java.util.Comparator;

final class PositionComparator implements Comparator<LazyViewPager.ItemInfo> {
    @Override
    public int compare(LazyViewPager.ItemInfo lhs, LazyViewPager.ItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
