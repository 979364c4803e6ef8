/*
 * Opens a full-screen popup offering to save the image when the web image view is long-pressed.
 * The popup is stored on the activity so two helper listeners can reach it. Tapping the popup's
 * root dismisses it, and the save button starts saving the image URL and then dismisses it.
 */
package com.lordalia.xiaoy.remote.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lordalia.xiaoy.remote.R;

class WebImageLongClickListener implements View.OnLongClickListener {

    final WebImageActivity activity;

    WebImageLongClickListener(WebImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        View view = View.inflate(activity, R.layout.popwindow_pic_save, null);
        Button button = (Button) view.findViewById(R.id.btn_save);
        view.findViewById(R.id.rl_save_root).setOnClickListener(new PopupDismissClickListener(this));
        // Each long press builds a new popup and replaces the one held in the activity's field.
        activity.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        activity.popupWindow.setFocusable(false);
        activity.popupWindow.setOutsideTouchable(true);
        activity.popupWindow.setFocusable(true);
        // Alpha 5 of 255 gives an almost invisible black tint over the screen.
        activity.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(5, 0, 0, 0)));
        activity.popupWindow.showAtLocation(activity.rootLayout, Gravity.CENTER, 0, 0);
        button.setOnClickListener(new SavePicClickListener(this));
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
