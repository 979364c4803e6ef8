/*
 * Keeps the fragment's three row containers (downloading, downloaded and installed) in step with
 * download-task broadcasts. Each action either inflates a new item_game_list_swipe row bound to a
 * DownloadTask, or scans a container and removes the rows whose task no longer belongs there. A
 * task moves forward through the containers: it is added to downloading, then on completion moves
 * to downloaded with a delete button, then on install moves to installed with an uninstall button
 * and swiping turned off. Every button shares the fragment's clickListener and carries its task as
 * the tag, which DownloadTaskActionListener reads.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.utils.AppInfoUtil;
import com.lordalia.xiaoy.remote.widget.DownloadTaskWidget;
import com.lordalia.xiaoy.remote.widget.SwipeMenuLayout;

import java.io.File;

class DownloadTaskReceiver extends BroadcastReceiver {

    private final MyGameFragment fragment;

    DownloadTaskReceiver(MyGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action2 = intent.getAction();
        if (action2.equals("action_download_task_add")) {
            // The new task is taken to be the last one in FileDownloadList; if there is no task,
            // or it has no package name, no row is added.
            DownloadTask task = FileDownloadList.getImpl().getLastTask();
            if (task == null || task.getPackageName() == null) return;
            // The row is inflated against installedLayout only for its layout params and is not
            // attached there; it goes into downloadingLayout below.
            View view = fragment.inflater.inflate(R.layout.item_game_list_swipe, fragment.installedLayout, false);
            DownloadTaskWidget widget = (DownloadTaskWidget) view.findViewById(R.id.downloadwidget);
            Button button = (Button) view.findViewById(R.id.btnFunction);
            button.setText(R.string.fun_cancel);
            button.setOnClickListener(fragment.clickListener);
            button.setTag(task);
            widget.bindTask(task);
            // The widget is also tracked in the fragment's widgets list, in addition to the view
            // tree.
            fragment.widgets.add(widget);
            fragment.downloadingLayout.addView(view);
        } else if (action2.equals("action_download_task_complete")) {
            // Scans the downloading rows and moves each finished one to downloaded.
            for (int i = 0; i < fragment.downloadingLayout.getChildCount(); i++) {
                View view = fragment.downloadingLayout.getChildAt(i);
                DownloadTaskWidget widget = (DownloadTaskWidget) view.findViewById(R.id.downloadwidget);
                // -3: download completed
                if (widget.getDownloadTask().getStatus() == -3) {
                    // i is decremented after the removal so the next step rereads the same index,
                    // which now holds the following child. For example, removing index 1 of 3
                    // children shifts the old index 2 down to 1.
                    fragment.downloadingLayout.removeViewAt(i--);
                    // A fresh row is built rather than moving the old view. It is bound to the
                    // same task and marked with setWhichParent(true).
                    view = fragment.inflater.inflate(R.layout.item_game_list_swipe, fragment.installedLayout, false);
                    DownloadTaskWidget newWidget = (DownloadTaskWidget) view.findViewById(R.id.downloadwidget);
                    Button button = (Button) view.findViewById(R.id.btnFunction);
                    button.setText(R.string.fun_delete);
                    button.setOnClickListener(fragment.clickListener);
                    button.setTag(widget.getDownloadTask());
                    newWidget.bindTask(widget.getDownloadTask());
                    newWidget.setWhichParent(true);
                    fragment.downloadedLayout.addView(view);
                }
            }
        } else if (action2.equals("action_download_task_install")) {
            // A downloaded row moves to installed only when its package is installed and its name
            // appears in the DOANLOAD_TASK_APP_INSTALL extra; contains is a substring match on
            // that string.
            for (int i = 0; i < fragment.downloadedLayout.getChildCount(); i++) {
                View view = fragment.downloadedLayout.getChildAt(i);
                DownloadTaskWidget widget = (DownloadTaskWidget) view.findViewById(R.id.downloadwidget);
                if (AppInfoUtil.isPackageInstalled(Yremote2Application.getApp(), widget.getDownloadTask().getPackageName()) && intent.getStringExtra("DOANLOAD_TASK_APP_INSTALL").contains(widget.getDownloadTask().getPackageName())) {
                    view = fragment.inflater.inflate(R.layout.item_game_list_swipe, fragment.installedLayout, false);
                    DownloadTaskWidget newWidget = (DownloadTaskWidget) view.findViewById(R.id.downloadwidget);
                    Button button = (Button) view.findViewById(R.id.btnFunction);
                    button.setText(R.string.fun_uninstall);
                    button.setOnClickListener(fragment.clickListener);
                    button.setTag(widget.getDownloadTask());
                    newWidget.bindTask(widget.getDownloadTask());
                    newWidget.setWhichParent(false);
                    // The button's direct parent is the row's SwipeMenuLayout, so swiping is
                    // turned off for installed rows.
                    SwipeMenuLayout layout = (SwipeMenuLayout) button.getParent();
                    layout.setSwipeEnable(false);
                    fragment.installedLayout.addView(view);
                    // The removed row's widget is handed to the fragment as pendingWidget, with
                    // pendingRemoval raised.
                    fragment.pendingRemoval = true;
                    fragment.pendingWidget = widget;
                    // The decrement keeps the scan from skipping the child that slides into index
                    // i.
                    fragment.downloadedLayout.removeViewAt(i--);
                }
            }
        } else if (action2.equals("action_download_task_insert_installed")) {
            // The extra gives how many tasks at the end of FileDownloadList to show as installed;
            // if the extra is missing it defaults to 0 and nothing is added.
            int itemcount = intent.getIntExtra("downlaod_task_params", 0);
            int index = 0;
            while (itemcount > 0) {
                // Walks from the oldest of those trailing tasks to the newest. With a list size of
                // 10 and a count of 3, the indices are 7, 8 and then 9.
                index = FileDownloadList.getImpl().size() - itemcount;
                DownloadTask task = FileDownloadList.getImpl().getDownloadTask(index);
                // A null task at an index is skipped, but it still counts toward itemcount.
                if (task != null) {
                    View view = fragment.inflater.inflate(R.layout.item_game_list_swipe, fragment.installedLayout, false);
                    DownloadTaskWidget widget = (DownloadTaskWidget) view.findViewById(R.id.downloadwidget);
                    Button button = (Button) view.findViewById(R.id.btnFunction);
                    button.setText(R.string.fun_uninstall);
                    button.setOnClickListener(fragment.clickListener);
                    button.setTag(task);
                    widget.bindTask(task);
                    widget.setWhichParent(false);
                    SwipeMenuLayout layout = (SwipeMenuLayout) button.getParent();
                    layout.setSwipeEnable(false);
                    fragment.installedLayout.addView(view);
                    fragment.widgets.add(widget);
                }
                itemcount--;
            }
        } else if (action2.equals("action_download_task_cancel")) {
            // Removes each downloading row whose task reports that it was canceled.
            for (int i = 0; i < fragment.downloadingLayout.getChildCount(); i++) {
                View view = fragment.downloadingLayout.getChildAt(i);
                DownloadTaskWidget widget = (DownloadTaskWidget) view.findViewById(R.id.downloadwidget);
                if (widget.getDownloadTask().isCanceled())
                    fragment.downloadingLayout.removeViewAt(i--);
            }
        } else if (action2.equals("action_apk_file_delete")) {
            // A downloaded row is removed only when its path is set and the file no longer exists;
            // a row with an empty path is kept.
            for (int i = 0; i < fragment.downloadedLayout.getChildCount(); i++) {
                View view = fragment.downloadedLayout.getChildAt(i);
                DownloadTaskWidget widget = (DownloadTaskWidget) view.findViewById(R.id.downloadwidget);
                String path = widget.getDownloadTask().getTargetFilePath();
                if (TextUtils.isEmpty(path) || new File(path).exists()) continue;
                fragment.downloadedLayout.removeViewAt(i--);
            }
        } else if (action2.equals("action_download_task_uninstall")) {
            // An installed row is removed when its package name is set and that package is no
            // longer installed.
            for (int i = 0; i < fragment.installedLayout.getChildCount(); i++) {
                View view = fragment.installedLayout.getChildAt(i);
                DownloadTaskWidget widget = (DownloadTaskWidget) view.findViewById(R.id.downloadwidget);
                if (!TextUtils.isEmpty(widget.getDownloadTask().getPackageName()) && !AppInfoUtil.isPackageInstalled(Yremote2Application.getApp(), widget.getDownloadTask().getPackageName()))
                    fragment.installedLayout.removeViewAt(i--);
            }
        }
    }
}
