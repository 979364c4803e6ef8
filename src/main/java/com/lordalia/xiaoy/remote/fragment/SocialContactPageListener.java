/*
 * Page change listener for the social fragment's pager. It reports scroll motion to the statistics
 * agent and switches the menu action icon to match the selected page.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.support.v4.view.ViewPager;

import com.lordalia.xiaoy.remote.R;
import com.valrevo.statistic.XiaoyEventAgent;

import java.util.HashMap;
import java.util.Map;

class SocialContactPageListener implements ViewPager.OnPageChangeListener
{
    final SocialContactFragment fragment;

    SocialContactPageListener(SocialContactFragment fragment)
    {
        this.fragment =  fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // Pages 0, 1 and 2 map to a position label, and any other index sends an empty map. This
        // is sent on every scroll callback, tagged with this class's simple name plus "_vp".
        Map<String, String> map = new HashMap();
        switch (position)
        {
            case 0:
                map.put("position", "quanzi");
                break;
            case 1:
                map.put("position", "liaotian");
                break;
            case 2:
                map.put("position", "haoyou");
                break;
            default:
                break;
        }
        XiaoyEventAgent.onMotion(fragment.statisticSpy, getClass().getSimpleName() + "_vp", map);
    }

    @Override
    public void onPageSelected(int position)
    {
        // Community list pages get the add-subject icon; every other page, or a null fragment
        // list, gets the add-friend icon.
        if(fragment.fragments!=null && fragment.fragments.get(position) instanceof CommunityListFragment) {
            fragment.ib_menu_action.setImageResource(R.drawable.selector_add_subject);
        }else {
            fragment.ib_menu_action.setImageResource(R.drawable.selector_add_friend);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
