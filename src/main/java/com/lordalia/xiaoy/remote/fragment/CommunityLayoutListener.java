/*
 * Global-layout listener for the community list that moves the fragment's content layout up by the
 * height hidden at the bottom of the window, for example by a soft keyboard, then requests a new
 * layout.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lordalia.xiaoy.remote.utils.DensityUtils;

class CommunityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final CommunityListFragment fragment;
    final View rootView;

    CommunityLayoutListener(CommunityListFragment fragment, View rootView)
    {
        this.fragment =  fragment;
        this.rootView = rootView;
    }

    // Lifts the content above the covered part of the window; above 100 px, 50 dp less.
    @Override
    public void onGlobalLayout()
    {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int height = fragment.getScreenHeight() - rect.bottom;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) fragment.ll_content.getLayoutParams();
        int height2 = DensityUtils.dp2px(fragment.getActivity(), 50.0f);
        // With 720 px covered and 50 dp equal to 150 px on a 3x screen, the bottom margin becomes
        // 570; with 80 px covered it stays 80.
        if (height > 100)
            layoutParams.setMargins(0, 0, 0, height - height2);
        else
            layoutParams.setMargins(0, 0, 0, height);
        fragment.ll_content.requestLayout();
    }
}
