/*
 * Reports each news tab selection to the statistics agent as a newsTab event, with the selected
 * position mapped to a currentItem label.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.IndicatorViewPagerLinker;
import com.valrevo.statistic.XiaoyEventAgent;

import java.util.HashMap;
import java.util.Map;

class NewsTabSelectListener implements IndicatorViewPagerLinker.OnTabSelectedListener {
    final MainActivity activity;

    NewsTabSelectListener(MainActivity activity) {
        this.activity = activity;

    }

    /**
     * Reports the newly shown news tab; the second argument is the tab index.
     */
    @Override
    public void onTabSelected(int prePosition, int position) {
        Map<String,String> map = new HashMap<>();
        switch (position){
            case 0:
                map.put("currentItem","pinyou");
                break;
            case 1:
                map.put("currentItem","zhangzishi");
                break;
            case 2:
                map.put("currentItem","wojiaoMT");
                break;
            // Positions past 2 send the event with an empty map. The previous position is never
            // used.
            default:
                break;
        }

        XiaoyEventAgent.onMotion(activity.statisticSpy, "newsTab", map);
    }
}
