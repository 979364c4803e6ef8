/*
 * Tab indicator bar for the social fragment that keeps the tab's own height but uses a fixed width
 * of 65 dp, converted to pixels by the fragment.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.Context;

import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.bar.IndicatorBar;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.bar.ScrollBar.ScrollBarType;

class SocialContactTabAdapter extends IndicatorBar
{
    final SocialContactFragment fragment;

    SocialContactTabAdapter(SocialContactFragment fragment, Context context, int drawableId, ScrollBarType type)
    {
        super(context, drawableId, type);
        this.fragment =  fragment;
    }

    @Override
    public int getHeight(int tabHeight)
    {
        return tabHeight;
    }

    @Override
    public int getWidth(int tabWidth)
    {
        // The tab's width is ignored, so the bar keeps the same width however wide the tabs are.
        return fragment.dpToPx(65.0F);
    }
}
