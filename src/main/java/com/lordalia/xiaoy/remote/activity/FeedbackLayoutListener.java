/*
 * On every global layout, it takes the gap between the screen height and the visible frame's
 * bottom, which is about the keyboard height when the keyboard is open. It sets that gap as
 * content's bottom margin.
 */
package com.lordalia.xiaoy.remote.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

class FeedbackLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final FeedbackActivity activity;
    final View view;

    FeedbackLayoutListener(FeedbackActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // Example: a 1920 px screen with the visible frame ending at 1200 gives a margin of 720;
        // with nothing covering the screen the bottom is 1920 and the margin is 0.
        int height = activity.getScreenHeight() - rect.bottom;
        // The cast requires content's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.content.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, height);
        activity.content.requestLayout();
    }
}
