/*
 * Saves the long-pressed web image. It starts a background SaveImageTask for the activity's
 * current image URL and then closes the popup.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;

import com.lordalia.xiaoy.remote.task.SaveImageTask;

class SavePicClickListener implements View.OnClickListener {

    final WebImageLongClickListener owner;

    SavePicClickListener(WebImageLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        SaveImageTask saveImageTask = new SaveImageTask();
        saveImageTask.setUrl(owner.activity.imageUrl);
        // An empty String array is passed as the task's parameters because the URL was already
        // supplied through setUrl.
        saveImageTask.execute(new String[0]);
        owner.activity.popupWindow.dismiss();
    }
}
