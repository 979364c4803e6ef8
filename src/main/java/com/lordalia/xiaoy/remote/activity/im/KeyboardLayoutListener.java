/*
 * Runs on every global layout pass and sets rong_content's bottom margin to the gap between the
 * screen height and the bottom of the visible window frame.
 */
package com.lordalia.xiaoy.remote.activity.im;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.lordalia.xiaoy.remote.utils.Logger;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ConversationActivity activity;
    final View rootView;
    KeyboardLayoutListener(ConversationActivity activity, View view){
            this.activity = activity;
            this.rootView = view;
            }
            @Override
    public void onGlobalLayout() {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            // With screen height 1920 and visible bottom 1100, the margin is 820; when nothing
            // covers the window, the bottom equals the screen height and the margin is 0.
            int height = activity.getScreenHeight() - r.bottom;
            Logger.d("heightDifference", "heightDifference:" + height);
            // The cast requires rong_content to sit in a RelativeLayout. setMargins edits the
            // params in place, so requestLayout is needed to apply the change.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.rong_content.getLayoutParams();
            params.setMargins(0, 0, 0, height);
            activity.rong_content.requestLayout();
            }
            }
