/*
 * On every global layout of the publishing screen, it treats the keyboard as open when the visible
 * frame ends more than a third of the screen height above the bottom. In that case content is
 * shrunk to 120 dp; otherwise it is set to 200 dp.
 */
package com.lordalia.xiaoy.remote.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.lordalia.xiaoy.remote.utils.DensityUtils;
import com.lordalia.xiaoy.remote.utils.DeviceUtil;

class SoftKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CommunityPublishActivity activity;
    final View view;

    SoftKeyboardLayoutListener(CommunityPublishActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int screenHeight = DeviceUtil.getScreenHeight(activity);
        // Example: a 1920 px screen gives a threshold of 640. A visible bottom of 1000 leaves a
        // gap of 920, so content gets 120 dp; a bottom of 1800 leaves 120, so content gets 200 dp.
        if(screenHeight - rect.bottom > screenHeight / 3){

            // The cast requires content to sit inside a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.content.getLayoutParams();
            // dp2px turns the dp value into pixels for this device before it is stored in the
            // layout params.
            params.height = DensityUtils.dp2px(activity, 120);
            activity.content.setLayoutParams(params);
        }else{
            // The same LinearLayout cast applies here, so content's parent must be a LinearLayout
            // in both branches.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.content.getLayoutParams();
            params.height = DensityUtils.dp2px(activity, 200);
            activity.content.setLayoutParams(params);
        }
    }
}
