/*
 * Builds one row for a game download: an icon, a name, a size or speed text, progress views and a
 * control button whose label follows the FileDownloader task state. A row is filled in one of two
 * ways. setGameData takes a GameItem and looks up any existing task by an id made from the
 * download URL and the save path. bindTask takes a DownloadTask directly. When a task is found or
 * bound, the row's single listener is added to it, and both paths wire one click listener to the
 * button, icon and content area. While attached, the row also receives local broadcasts about task
 * and APK changes; detaching removes that receiver and the task listener.
 */
package com.lordalia.xiaoy.remote.widget;

import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.StoragePaths;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.game.GameItem;
import com.lordalia.xiaoy.remote.utils.AppInfoUtil;
import com.lordalia.xiaoy.remote.utils.FileSizeFormatter;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.umeng.onlineconfig.OnlineConfigAgent;

public class DownloadTaskWidget extends LinearLayout {
    private ImageView logoView;
    private RelativeLayout contentLayout;
    private TextView nameView;
    TextView speedView;
    TextView progressView;
    ProgressBar progressBar;
    TextView controlButton;
    private View itemView;
    /**
     * Each row has one receiver, registered on each attach and unregistered on each detach, so
     * reattaching does not stack registrations.
     */
    private final DownloadTaskReceiver receiver = new DownloadTaskReceiver(this);
    public DownloadTask downloadTask;
    String packageName;
    int taskId;
    GameItem gameItem;
    /**
     * This one listener instance is added to whichever task the row binds, and it is removed from
     * the currently bound task on detach.
     */
    FileDownloadSampleListener listener = new DownloadTaskSampleListener(this);
    boolean whichParent;

    public DownloadTaskWidget(Context context) {
        this(context, (AttributeSet) null);
    }

    public DownloadTaskWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadTaskWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setFocusable(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        // Inflating with this view as root attaches the layout's children to the row itself, so
        // itemView is this widget and the lookups search its children.
        this.itemView = LayoutInflater.from(getContext()).inflate(R.layout.widget_download_item, this);
        bindViews(itemView);
    }

    private void bindViews(View view) {
        this.logoView = (ImageView) view.findViewById(R.id.sdvLogo);
        this.contentLayout = (RelativeLayout) view.findViewById(R.id.rlContent);
        this.nameView = (TextView) view.findViewById(R.id.tvGameName);
        this.speedView = (TextView) view.findViewById(R.id.tvSpeed);
        this.progressView = (TextView) view.findViewById(R.id.tvProgress);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.controlButton = (TextView) view.findViewById(R.id.btnControl);
        // The button is made visible only when the online config value for this key contains the
        // app's channel; otherwise it keeps the visibility set in the layout.
        String result = OnlineConfigAgent.getInstance().getConfigParams(getContext(), "xiaoy_remote_game_open");
        if (!TextUtils.isEmpty(result) && result.contains(Yremote2Application.getApp().getChannel())) {
            controlButton.setVisibility(VISIBLE);
        }
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_download_task_cancel");
        filter.addAction("action_download_task_pause");
        filter.addAction("action_download_task_continue");
        filter.addAction("action_download_task_add");
        filter.addAction("action_apk_file_delete");
        filter.addAction("action_download_task_install");
        filter.addAction("action_download_task_uninstall");
        // Every widget registers its own receiver for these local actions while it is attached.
        Yremote2Application.getApp().registerLocalReceiver(filter, receiver);
    }

    public void setGameData(GameItem item) {
        this.gameItem = item;
        ImageLoader.loadImageWithPlaceholderAndError(
                getContext(),
                item.getSmallLogoUrl(),
                this.logoView,
                R.drawable.bg_default_round_corner_image,
                R.drawable.bg_default_round_corner_image);
        this.nameView.setText(item.getName());
        this.speedView.setText(item.getSize());
        // syncDownloadState runs after this, so a game with no task, or with a status it does not
        // handle, keeps this download label.
        this.controlButton.setText("下载");
        this.packageName = item.getPackageName();
        syncDownloadState();
    }

    final void syncDownloadState() {
        // This needs gameItem to be set first. generateId depends only on the URL and the path, so
        // the same game always maps to the same id and finds a task created for it earlier.
        taskId = FileDownloadUtils.generateId(gameItem.getDownloadUrl(), StoragePaths.savePath, true);
        if (FileDownloader.getImpl().isTaskExist(taskId)) {
            downloadTask = FileDownloader.getImpl().getTask(taskId);
            downloadTask.addListener(listener);
            switch (FileDownloader.getImpl().getStatus(taskId, StoragePaths.savePath)) {
                // A completed download shows run if the package is already installed on the
                // device, and install otherwise.
                case FileDownloadStatus.completed:
                    boolean installed = AppInfoUtil.isPackageInstalled(getContext(), packageName);
                    if (installed) {
                        controlButton.setText(R.string.fun_run);
                    } else {
                        controlButton.setText(R.string.fun_install);
                    }
                    break;
                case FileDownloadStatus.paused:// paused
                    this.controlButton.setText(R.string.fun_continue);
                    break;
                case FileDownloadStatus.error: // error
                    this.controlButton.setText(R.string.fun_reset);
                    break;
                default:
                    break;
            }
        }
        // The progress views are hidden on every path through this method, whatever the status.
        this.progressBar.setVisibility(View.GONE);
        this.progressView.setVisibility(View.GONE);
        bindClickListeners();
    }

    public void bindTask(DownloadTask task) {
        this.downloadTask = task;
        // Here the id comes from the task itself rather than being generated from a URL as in
        // syncDownloadState.
        taskId = downloadTask.getId();
        packageName = task.getPackageName();
        ImageLoader.loadImageWithFallbackTarget(Yremote2Application.getApp(), task.getGameLogoPath(), this.logoView,
                R.mipmap.icon_wanzhe, R.mipmap.icon_wanzhe);
        this.nameView.setText(task.getGameName());
        // Status -3 takes the else branch, which shows the total size instead of progress. Every
        // other status gets the listener, progress numbers and a button label.
        int currentStatus = -3;
        if (task.getStatus() != currentStatus) {
            task.addListener(this.listener);
            int totalBytes = task.getTotalBytes();
            // A total of -1 or 0 counts as unknown and falls back to the task size. If that is
            // not positive either, the progress views are left as they were.
            if (totalBytes == -1 || totalBytes == 0) {
                totalBytes = (int) task.getSizeLong();
            }
            if (totalBytes > 0) {
                int progress = (int) task.getFileDownloadModel().getSoFar();
                this.progressBar.setMax(totalBytes);
                this.progressBar.setProgress(progress);
                // This is an integer percentage of the total. For example,
                // 12,500,000 of 50,000,000 bytes gives 12,500,000 * 100 / 50,000,000 = 25.
                int dest = (int) (progress * 100L / totalBytes);
                progressView.setText(dest + "%");
            }
            // Paused shows continue and a paused state text, progress shows pause, and any other
            // status shows reset.
            switch (task.getStatus()) {
                case FileDownloadStatus.paused:
                    this.controlButton.setText(R.string.fun_continue);
                    this.speedView.setText(R.string.state_pause);
                    break;
                case FileDownloadStatus.progress:
                    this.controlButton.setText(R.string.fun_pause);
                    break;
                default:
                    this.controlButton.setText(R.string.fun_reset);
                    break;
            }
        } else {
            // finishTime holds the model's total byte count. A zero total falls back to the task
            // size, and the formatted size takes the place of the speed text.
            long finishTime = task.getFileDownloadModel().getTotal();
            if (finishTime == 0L) {
                finishTime = task.getSizeLong();
            }
            String size = FileSizeFormatter.formatSize(finishTime);
            this.speedView.setText(size);
            this.progressBar.setVisibility(View.GONE);
            this.progressView.setVisibility(View.GONE);
        }
        bindClickListeners();
    }

    private void bindClickListeners() {
        // Each bind call sets the same listener again, so binding twice replaces the listener
        // rather than adding a second one.
        controlButton.setClickable(true);
        controlButton.setOnClickListener(clickListener);
        logoView.setOnClickListener(clickListener);
        contentLayout.setOnClickListener(clickListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener exists before any bind
     * call uses it.
     */
    private View.OnClickListener clickListener = new DownloadTaskClickListener(this);

    /**
     * True shows the install label and false the run label. This overwrites whatever the bind
     * methods set, so the order of calls decides the final text.
     */
    public void setWhichParent(boolean whichParent) {
        this.whichParent = whichParent;
        if (whichParent) {
            controlButton.setText(R.string.fun_install);
        } else {
            controlButton.setText(R.string.fun_run);
        }
    }

    public DownloadTask getDownloadTask() {
        return downloadTask;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerReceiver();
    }

    /**
     * Detaching the listener and the receiver stops the task and the broadcasts from calling back
     * into a row that is off screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Yremote2Application.getApp().unregisterLocalReceiver(receiver);
        if (this.downloadTask != null) {
            this.downloadTask.removeListener(listener);
        }
    }
}
