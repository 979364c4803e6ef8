/*
 * Builds a game-management screen from the download tasks currently held by FileDownloadList,
 * sorting each into a downloading, downloaded or installed section with a swipeable row and a
 * function button. onCreateView binds the three sections, registers a local broadcast receiver and
 * then fills the rows. The receiver is unregistered in onDestroyView, so registration stays paired
 * with the view's lifetime. Button clicks and broadcasts are handled by DownloadTaskActionListener
 * and DownloadTaskReceiver, both given this fragment, and onResume completes a pending removal of
 * a downloaded row.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.utils.AppInfoUtil;
import com.lordalia.xiaoy.remote.widget.DownloadTaskWidget;
import com.lordalia.xiaoy.remote.widget.SwipeMenuLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyGameFragment extends BaseFragment
{
    LayoutInflater inflater;
    LinearLayout installedLayout;
    LinearLayout downloadingLayout;
    LinearLayout downloadedLayout;
    /**
     * Collects every widget that loadDownloadTasks places into a section.
     */
    List<DownloadTaskWidget> widgets;

    private BroadcastReceiver downloadReceiver = new DownloadTaskReceiver(this);

    /**
     * When true and pendingWidget is set, the next onResume removes that widget's row if its
     * target file is gone.
     */
    boolean pendingRemoval;

    DownloadTaskWidget pendingWidget;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_game, container, false);
        bindViews(view);
        registerDownloadReceiver();
        loadDownloadTasks();
        return view;
    }

    private void bindViews(View view) {
        downloadingLayout = (LinearLayout) view.findViewById(R.id.llDownloading);
        downloadedLayout = (LinearLayout) view.findViewById(R.id.llDownloaded);
        installedLayout = (LinearLayout) view.findViewById(R.id.llInstalled);
    }

    /**
     * Only DownloadTask entries with a package name get a row. Tasks with status -3 go to
     * installed if the package is on the device, or to downloaded if the target file still exists;
     * otherwise they get no row at all. Every other status goes to downloading with a cancel
     * button.
     */
    private void loadDownloadTasks() {
        widgets = new ArrayList<>();
        List<BaseDownloadTask.IRunningTask> list = FileDownloadList.getImpl().getmList();
        for (int i = 0; i < list.size(); i++) {
            BaseDownloadTask.IRunningTask task = list.get(i);
            if (task instanceof DownloadTask) {
                DownloadTask downloadTask = (DownloadTask) task;
                if (downloadTask.getPackageName() != null) {
                    // installedLayout only supplies layout parameters here, since attachToRoot is
                    // false; the row is added to the right section below.
                    View taskView = inflater.inflate(R.layout.item_game_list_swipe, installedLayout, false);
                    DownloadTaskWidget widget = (DownloadTaskWidget) taskView.findViewById(R.id.downloadwidget);
                    Button btnFunction = (Button) taskView.findViewById(R.id.btnFunction);
                    // The button carries its task as a tag, so the one shared clickListener can
                    // tell the rows apart.
                    btnFunction.setTag(downloadTask);
                    btnFunction.setOnClickListener(clickListener);

                    if (downloadTask.getStatus() == -3) {
                        String targetPath = downloadTask.getTargetFilePath();
                        boolean isPackageInstalled = AppInfoUtil.isPackageInstalled(getActivity(), downloadTask.getPackageName());
                        if (isPackageInstalled) {
                            widget.bindTask(downloadTask);
                            widget.setWhichParent(false);
                            installedLayout.addView(taskView);
                            widgets.add(widget);
                            btnFunction.setText(R.string.fun_uninstall);
                            ((SwipeMenuLayout) btnFunction.getParent()).setSwipeEnable(false);
                        } else if (!TextUtils.isEmpty(targetPath) && new File(targetPath).exists()) {
                            widget.bindTask(downloadTask);
                            widget.setWhichParent(true);
                            downloadedLayout.addView(taskView);
                            widgets.add(widget);
                            btnFunction.setText(R.string.fun_delete);
                        }
                    } else {
                        widget.bindTask(downloadTask);
                        downloadingLayout.addView(taskView);
                        widgets.add(widget);
                        btnFunction.setText(R.string.fun_cancel);
                    }
                }
            }
        }
    }

    /**
     * Seven local actions cover adding, cancelling, completing, installing and uninstalling tasks,
     * deleting an APK file and inserting an installed entry.
     */
    private void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_download_task_add");
        filter.addAction("action_download_task_cancel");
        filter.addAction("action_download_task_complete");
        filter.addAction("action_download_task_install");
        filter.addAction("action_download_task_uninstall");
        filter.addAction("action_apk_file_delete");
        filter.addAction("action_download_task_insert_installed");
        Yremote2Application.getApp().registerLocalReceiver(filter, downloadReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Yremote2Application.getApp().unregisterLocalReceiver(downloadReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingRemoval && pendingWidget != null) {
            String targetPath = pendingWidget.getDownloadTask().getTargetFilePath();
            if (!TextUtils.isEmpty(targetPath) && !new File(targetPath).exists()) {
                // The widget's parent is the row that was added to downloadedLayout.
                downloadedLayout.removeView((View) pendingWidget.getParent());
            }
            // Cleared whether or not the row was removed, so the check runs once per pending
            // request.
            pendingRemoval = false;
            pendingWidget = null;
        }

    }

    /**
     * As a field initializer, this is set when the fragment is constructed, before onCreateView
     * hands it to each button.
     */
    View.OnClickListener clickListener = new DownloadTaskActionListener(this);
}
