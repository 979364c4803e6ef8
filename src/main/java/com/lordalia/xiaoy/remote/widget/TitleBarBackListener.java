/*
 * The default back-button action logs the click and finishes the activity that hosts the title
 * bar.
 */
package com.lordalia.xiaoy.remote.widget;

import android.view.View;

import com.lordalia.xiaoy.remote.activity.BaseActivity;
import com.lordalia.xiaoy.remote.utils.Logger;

//默认的返回点击事件
class TitleBarBackListener implements View.OnClickListener {

    final TitleBarWdiget titleBar;

    TitleBarBackListener(TitleBarWdiget titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        Logger.log("alex", "clicked....");
        // The title bar's context must itself be a BaseActivity; any other context, including a
        // wrapper around one, makes this cast throw.
        BaseActivity activity = (BaseActivity) titleBar.getContext();
        activity.finish();
    }
}
