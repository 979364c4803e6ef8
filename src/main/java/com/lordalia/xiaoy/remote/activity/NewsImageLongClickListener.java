/*
 * On a long press in the news WebView, checks whether the touched element is an image and, if so,
 * shows a full-screen popup offering to save it. The popup is stored in the activity's popupWindow
 * field. SaveDialogCloseListener and SaveImageClickListener both read that field to dismiss it,
 * and the save listener also gets the image URL from the hit test.
 */
package com.lordalia.xiaoy.remote.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lordalia.xiaoy.remote.R;

class NewsImageLongClickListener implements View.OnLongClickListener {

    final NewsDetailActivity activity;

    NewsImageLongClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onLongClick(View v) {

        boolean isMsp = false;
        // The hit test describes the element under the latest touch; only an IMAGE_TYPE result
        // carries the image URL in getExtra.
        WebView.HitTestResult hr = activity.webView.getHitTestResult();
        if (hr.getType() == WebView.HitTestResult.IMAGE_TYPE) {
            final String url = hr.getExtra();

            View v2 = View.inflate(activity, R.layout.popwindow_pic_save, null);
            Button btSave = (Button) v2.findViewById(R.id.btn_save);
            View rlRoot = v2.findViewById(R.id.rl_save_root);
            rlRoot.setOnClickListener(new SaveDialogCloseListener(this));

            // Focusable is set to false and then to true, so the window ends up focusable. The
            // background drawable set below is what lets outside touches dismiss the window on
            // older platform versions.
            activity.popupWindow = new PopupWindow(v2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            activity.popupWindow.setFocusable(false);
            activity.popupWindow.setOutsideTouchable(true);
            activity.popupWindow.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(Color.argb(5, 0, 0, 0));
            activity.popupWindow.setBackgroundDrawable(dw);
            activity.popupWindow.showAtLocation(activity.rootLayout, Gravity.CENTER, 0, 0);

            btSave.setOnClickListener(new SaveImageClickListener(this, url));

            isMsp = true;
        }

        // Returns true only for image hits, which consumes the long press; other hits fall through
        // to default handling.
        return isMsp;
    }
}
