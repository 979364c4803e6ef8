/*
 * Starts a SaveImageTask for the long-pressed image URL and closes the save popup at once, without
 * waiting for the download.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

import com.lordalia.xiaoy.remote.task.SaveImageTask;

class SaveImageClickListener implements View.OnClickListener {

    final NewsImageLongClickListener parent;

    final String url;

    SaveImageClickListener(NewsImageLongClickListener parent, String url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public void onClick(View view) {

        SaveImageTask task = new SaveImageTask();
        task.setUrl(url);
        // The task receives its URL through setUrl, so execute gets an empty argument array.
        task.execute(new String[0]);
        parent.activity.popupWindow.dismiss();

    }
}
