/*
 * Shows one game's detail screen and drives its download button. onCreate injects the presenter,
 * sets this activity as its view, then asks it to load the game whose id came in the intent;
 * showGameDetail receives the result and fills the text, tags and screenshots. showGameDetail also
 * derives the FileDownloader task id from the server URL, and the button label reflects that
 * task's status. taskId, gameDetail and listener are shared by showGameDetail, onClick and
 * onDestroy. A screen-bright wake lock is held while the screen is in the foreground.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.StoragePaths;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.broadcast.IntentBroadcaster;
import com.lordalia.xiaoy.remote.domain.entity.game.GameDetailInfo;
import com.lordalia.xiaoy.remote.domain.entity.game.GameImgObj;
import com.lordalia.xiaoy.remote.mgr.ApkManager;
import com.lordalia.xiaoy.remote.mgr.AppManager;
import com.lordalia.xiaoy.remote.presenter.GameDetailPresenter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.AppInfoUtil;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class GameDetailInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by getComponent().inject(this) in onCreate, so it is null until then and must be set
     * before setView is called.
     */
    @Inject
    public GameDetailPresenter presenter;
    View rootView;
    private FrameLayout videoContainer;
    private FrameLayout hasVideoContainer;
    private ImageView backButton;
    private LinearLayout imageLayout;
    private ImageView logoView;
    private TextView nameView;
    private TextView mark1View;
    private TextView mark2View;
    private TextView mark3View;
    TextView downloadButton;
    private TextView sizeView;
    private TextView languageView;
    private TextView authView;
    private TextView descriptionView;
    /**
     * Read from the "KEY_PAGE_PARAMS_ID" extra; if the extra is absent it is null and is passed to
     * loadGameDetail unchanged.
     */
    private String gameId;
    private String serverUrl;
    private String videoUrl;
    private List<GameImgObj> images;
    List<String> imagePaths;
    private GameDetailInfo gameDetail;
    /**
     * Stays 0 until showGameDetail runs with a non-null detail; onClick and onDestroy query
     * FileDownloader with this value.
     */
    private int taskId;
    private Context context;
    private PowerManager.WakeLock wakeLock;
    /**
     * A single instance is added to both existing and newly created tasks, so onDestroy can detach
     * it with removeListener on the same object.
     */
    private FileDownloadSampleListener listener = new DownloadStateListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because presenter is read on the next lines.
        this.getComponent().inject(this);
        this.context = this;
        presenter.setView(this);
        // Inflated with no parent and kept in a field so the layout listener in
        // unregisterLoginReceiver can be attached to the same root.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_game_detail_info, null);
        ActivityUtils.setup(this);
        setContentView(rootView);
        gameId = getIntent().getStringExtra("KEY_PAGE_PARAMS_ID");
        initViews();
        // Runs after initViews: it adds a GameDetailLayoutListener to rootView and acquires the
        // wake lock.
        unregisterLoginReceiver();
    }

    private void initViews() {
        videoContainer = (FrameLayout) findViewById(R.id.flVideo);
        hasVideoContainer = (FrameLayout) findViewById(R.id.flHasVideo);
        adjustVideoPadding(hasVideoContainer);
        backButton = (ImageView) findViewById(R.id.img_back);
        imageLayout = (LinearLayout) findViewById(R.id.layout_image);
        logoView = (ImageView) findViewById(R.id.detail_game_logo);
        nameView = (TextView) findViewById(R.id.detail_game_name);
        mark1View = (TextView) findViewById(R.id.detail_game_mark1);
        mark2View = (TextView) findViewById(R.id.detail_game_mark2);
        mark3View = (TextView) findViewById(R.id.detail_game_mark3);
        downloadButton = (TextView) findViewById(R.id.detail_game_download);
        //获取是否开启下载配置
        String downloadAllowChannels = OnlineConfigAgent.getInstance().getConfigParams(this, "xiaoy_remote_game_open");
        // contains is a substring test on the config value, so a config of "a,b" enables the
        // button for channel "b"; if the value is empty the visibility from the layout is left as
        // it is.
        if (!TextUtils.isEmpty(downloadAllowChannels) && downloadAllowChannels.contains(Yremote2Application.getApp().getChannel())) {
            downloadButton.setVisibility(View.VISIBLE);
        }
        sizeView = (TextView) findViewById(R.id.detail_game_size);
        languageView = (TextView) findViewById(R.id.detail_game_language);
        authView = (TextView) findViewById(R.id.detail_game_auth);
        descriptionView = (TextView) findViewById(R.id.detail_game_description);
        // The load is requested only after every view has been looked up, so the views exist when
        // the detail is bound.
        presenter.loadGameDetail(gameId);
        backButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
    }

    private void unregisterLoginReceiver() {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GameDetailLayoutListener(this));
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen bright while this screen is open. The lock is released in onPause,
        // onBackPressed or onDestroy, and acquired again in onResume.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "liveTAG");
        wakeLock.acquire();
    }

    /**
     * Both lists and gameDetail are reset before the null check, so a null detail leaves empty
     * lists rather than those from an earlier call.
     */
    public void showGameDetail(GameDetailInfo detail) {
        gameDetail = detail;
        images = new ArrayList<>();
        imagePaths = new ArrayList<>();
        if (detail == null) {
            return;
        }
        images = detail.getImg();
        bindBasicInfo(detail);
        showImages(images);
        // imagePaths keeps the same order as images, one path per screenshot.
        for (int i = 0; i < images.size(); i++) {
            imagePaths.add(images.get(i).getPath());
        }
        // The id depends only on the URL and save path, so the same URL on a later visit maps to
        // the same id and finds the task started earlier.
        taskId = FileDownloadUtils.generateId(detail.getServerUrl(), StoragePaths.savePath, true);
        if (FileDownloader.getImpl().isTaskExist(taskId)) {//存在任务
            // Attaching the shared listener lets a running download keep updating this screen.
            FileDownloader.getImpl().getTask(taskId).addListener(listener);
            int status = FileDownloader.getImpl().getStatus(taskId, StoragePaths.savePath);
            // Running and other statuses keep the button's current text.
            switch (status) {
                case FileDownloadStatus.paused:
                    downloadButton.setText(R.string.fun_continue);
                    break;
                case FileDownloadStatus.completed:
                    if (AppInfoUtil.isPackageInstalled(this, detail.getPackageName())) {
                        downloadButton.setText(R.string.fun_run);
                    } else {
                        downloadButton.setText(R.string.fun_install);
                    }
                    break;
                case FileDownloadStatus.error:
                    downloadButton.setText(R.string.fun_reset);
                    break;
                default:
                    break;
            }
        }

        // The video container is shown only when a non-empty video URL exists.
        if (!TextUtils.isEmpty(detail.getVideoUrl())) {
            videoContainer.setVisibility(View.VISIBLE);
            playVideo();
        }
    }

    private void playVideo() {
        String videoUrl = gameDetail.getVideoUrl();
    }

    private void bindBasicInfo(GameDetailInfo detail) {
        String logoUrl = detail.getSmallLogoUrl();
        videoUrl = detail.getVideoUrl();
        serverUrl = detail.getServerUrl();
        // isEmpty already rules out length 0, so the second test never changes the result.
        if (!TextUtils.isEmpty(logoUrl) && logoUrl.length() > 0) {
            ImageLoader.loadImageWithPlaceholder(this, logoUrl, logoView, R.drawable.bg_default_round_corner_image);
        }
        if (detail.getGameMarker() != null && detail.getGameMarker().length() > 0) {
            // String.split drops trailing empty strings: "RPG,Action" gives two tags and shows
            // mark1 and mark2, while "RPG," gives one tag. Tags beyond the third are not shown,
            // and views for missing tags are left unchanged.
            String[] tags = detail.getGameMarker().split(",");
            if (tags.length > 0 && tags.length == 1) {
                mark1View.setText(tags[0]);
                mark1View.setVisibility(View.VISIBLE);
            } else if (tags.length > 1 && tags.length == 2) {
                mark1View.setText(tags[0]);
                mark2View.setText(tags[1]);
                mark1View.setVisibility(View.VISIBLE);
                mark2View.setVisibility(View.VISIBLE);
            } else if (tags.length > 2) {
                mark1View.setText(tags[0]);
                mark2View.setText(tags[1]);
                mark3View.setText(tags[2]);
                mark1View.setVisibility(View.VISIBLE);
                mark2View.setVisibility(View.VISIBLE);
                mark3View.setVisibility(View.VISIBLE);
            }
        }
        nameView.setText(detail.getName());
        sizeView.setText(detail.getSize());
        languageView.setText(detail.getLang());
        authView.setText(detail.getDeveloper());
        String text = detail.getDescript();
        if (text != null) {
            // The "\\s*" branch matches any run of whitespace, so every space, tab and line break
            // is removed: "Fun game\n" becomes "Fungame".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(text);
            String after = m.replaceAll("");
            text = after;
        } else {
            // A null description is shown as empty text.
            text = "";
        }
        descriptionView.setText(text);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The isHeld guard keeps release from running on a lock that is not held.
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lock is already held when onResume follows onCreate; the guard stops a second
        // acquire, which on a reference-counted lock would need two releases.
        if (wakeLock != null && !wakeLock.isHeld())
            wakeLock.acquire();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.detail_game_download:
                // For an existing task the click follows its status: completed launches or
                // installs, paused resumes and broadcasts, running pauses and broadcasts, and
                // error or any other status resumes.
                if (FileDownloader.getImpl().isTaskExist(taskId)) {
                    int status = FileDownloader.getImpl().getStatus(taskId, StoragePaths.savePath);
                    switch (status) {
                        case FileDownloadStatus.completed:
                            if (AppInfoUtil.isPackageInstalled(this, gameDetail.getPackageName())) {
                                AppManager.getInstance().launchApp(gameDetail.getPackageName());
                            } else {
                                downloadButton.setText(R.string.fun_install);
                                ApkManager.getInstance().installApk(this, FileDownloader.getImpl().getTask(taskId).getTargetFilePath());
                            }
                            break;
                        case FileDownloadStatus.paused:
                            Logger.getInstance().log("继续下载");
                            FileDownloader.getImpl().getTask(taskId).resume();
                            // The broadcast carries taskId under "downlaod_task_params" so
                            // receivers of the continue action know which task resumed.
                            Intent intent = new Intent();
                            intent.setAction("action_download_task_continue");
                            intent.putExtra("downlaod_task_params", taskId);
                            IntentBroadcaster.sendIntent(intent);
                            break;
                        case FileDownloadStatus.error:
                            FileDownloader.getImpl().getTask(taskId).resume();
                            break;
                        case FileDownloadStatus.progress:
                            Logger.getInstance().log("暂停下载");
                            FileDownloader.getImpl().pause(taskId);
                            Intent intentPause = new Intent();
                            intentPause.setAction("action_download_task_pause");
                            intentPause.putExtra("downlaod_task_params", taskId);
                            IntentBroadcaster.sendIntent(intentPause);
                            // The label changes at once after a pause; on resume the text is left
                            // to the listener.
                            downloadButton.setText(R.string.fun_continue);
                            break;
                        default:
                            FileDownloader.getImpl().getTask(taskId).resume();
                            break;
                    }
                } else {
                    // With no task yet, a new one is created from the server URL with the game's
                    // logo, package, name, size and id attached. The listener is added before
                    // start so the first callbacks reach this screen.
                    FileDownloader.getImpl().create(gameDetail.getServerUrl()).addListener(listener)
                            .setGameLogoPath(gameDetail.getSmallLogoUrl())
                            .setPackageName(gameDetail.getPackageName())
                            .setGameName(gameDetail.getName())
                            .setSizeLong(gameDetail.getSizeLong())
                            .setGid(gameDetail.getId())
                            .start();
                    // DownloadTaskAddRunnable runs on the UI thread 1500 ms after the task starts,
                    // through the button's handler.
                    downloadButton.postDelayed(new DownloadTaskAddRunnable(this), 1500);
                }
                break;
        }
    }


    /**
     * 显示游戏图片
     */
    private void showImages(List<GameImgObj> list) {
        for (int i = 0; i < list.size(); i++) {
            // Inflated with imageLayout as parent for its layout params but not attached; addView
            // at the end of the loop attaches it. This local rootView hides the field of the same
            // name.
            View rootView = LayoutInflater.from(this).inflate(R.layout.image_show_one,
                    imageLayout, false);
            ImageView imageView = (ImageView) rootView.findViewById(R.id.imgShow);
            final GameImgObj gameImage = list.get(i);
            final int tempIndex = i;
            // Each PictureClickListener gets the position i of its screenshot in the list.
            rootView.setOnClickListener(new PictureClickListener(this, tempIndex));
            // The same default drawable serves as placeholder and as fallback when loading fails.
            ImageLoader.loadImageWithFallbackTarget(this, gameImage.getPath(), imageView,
                    R.drawable.bg_default_image, R.drawable.bg_default_image);
            imageLayout.addView(rootView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getTask can return null when no task exists for taskId, hence the null check.
        DownloadTask task = FileDownloader.getImpl().getTask(taskId);
        if (task != null)
            task.removeListener(listener);
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This release happens while the activity is still resumed; the isHeld guards in onPause
        // and onDestroy then skip releasing a second time.
        if (wakeLock != null)
            wakeLock.release();
    }

    /**
     * 低于LOLLIPOP时清除视频容器的padding
     */
    private void adjustVideoPadding(FrameLayout view) {
        // Padding is cleared only below API 21; from API 21 up the layout's padding is kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            view.setPadding(0, 0, 0, 0);
        }
    }

}
