/*
 * Shows one player's profile. On creation it reads a role id and an open id from the launching
 * intent and asks the injected presenter to load the details. showPlayerDetails then fills the
 * text fields, the avatar, the frames and four progress bars from the result. Each bar shows the
 * player's score as a percentage of an app-wide maximum held in Yremote2Application.maxValueInfo.
 * The lifecycle callbacks pass page start, resume, pause and end, with elapsed times, to
 * XiaoyPageAgent.
 */
package com.lordalia.xiaoy.remote.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.herolist.PlayerDetailsInfo;
import com.lordalia.xiaoy.remote.presenter.PlayerDetailsPresenter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.utils.UrlDecodeUtil;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;
import com.valrevo.statistic.XiaoyPageAgent;

import javax.inject.Inject;

public class PlayerDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page name sent with every statistics call; getSimpleName on the runtime class gives
     * "PlayerDetailsActivity" here.
     */
    private String pageName = getClass().getSimpleName();
    /**
     * Set in onStart. onPause and onDestroy subtract it from the current time, so both durations
     * count milliseconds since the latest onStart, not since creation.
     */
    private long startTime;

    @Inject
    StatisticSpyImpl statisticSpy;
    @Inject
    PlayerDetailsPresenter presenter;

    private ImageView backButton, iconImage, frame1Image, frame2Image, onlineIcon;
    private TextView nameText, areaText, onlineText, levelText, stoneText, goldText, vipLevelText, stoneTotalText, vitText;
    private TextView powerText, tiaozhansaiText, kuafuText, tuanduiText;
    private ProgressBar zzlProgress, tzsProgress, kfzProgress, tdProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setup(this);
        setContentView(R.layout.activity_player_details);
        getComponent().inject(this);
        presenter.setActivity(this);
        presenter.setStatisticSpy(statisticSpy);

        initViews();
        requestPlayerDetails();
    }

    /**
     * Finds every view field by id; only the back button gets a click listener, handled in
     * onClick.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        iconImage = (ImageView) findViewById(R.id.iv_icon_player);
        frame1Image = (ImageView) findViewById(R.id.iv_Frame1_player);
        frame2Image = (ImageView) findViewById(R.id.iv_Frame2_player);
        nameText = (TextView) findViewById(R.id.tv_name_player);
        areaText = (TextView) findViewById(R.id.tv_area_player);
        onlineIcon = (ImageView) findViewById(R.id.iv_icon_online);
        onlineText = (TextView) findViewById(R.id.tv_online);
        levelText = (TextView) findViewById(R.id.tv_level_player);
        stoneText = (TextView) findViewById(R.id.tv_stone_player);
        goldText = (TextView) findViewById(R.id.tv_gold_player);
        vipLevelText = (TextView) findViewById(R.id.tv_level_vip_player);
        stoneTotalText = (TextView) findViewById(R.id.tv_stone_total_player);
        vitText = (TextView) findViewById(R.id.tv_vit_player);
        powerText = (TextView) findViewById(R.id.tv_zzl_player);
        tiaozhansaiText = (TextView) findViewById(R.id.tv_tzs_player);
        kuafuText = (TextView) findViewById(R.id.tv_kfz_player);
        tuanduiText = (TextView) findViewById(R.id.tv_td_player);

        zzlProgress = (ProgressBar) findViewById(R.id.pb_zzl_player);
        tzsProgress = (ProgressBar) findViewById(R.id.pb_tzs_player);
        kfzProgress = (ProgressBar) findViewById(R.id.pb_kfz_player);
        tdProgress = (ProgressBar) findViewById(R.id.pb_td_player);

        backButton.setOnClickListener(this);

    }

    /**
     * Either extra is null if the launching intent did not set it; both are passed to the
     * presenter unchanged.
     */
    private void requestPlayerDetails() {
        String roleId = getIntent().getStringExtra("roleId");
        String openId = getIntent().getStringExtra("openId");
        Log.e("getStringExtra", "roleId:" + roleId);
        Log.e("getStringExtra", "openId:" + openId);
        presenter.loadPlayerDetails(roleId, openId); // 根据角色id和openid获取玩家详情
    }


    /**
     * Public so the loaded result can be handed in from outside. dataInfo must be non-null, and
     * the four score fields must hold decimal integers, because Integer.parseInt throws
     * NumberFormatException on anything else.
     */
    public void showPlayerDetails(PlayerDetailsInfo playerDetailsInfo) {
        Log.e("PlayerDetailsInfo", "playerDetailsInfo:" + playerDetailsInfo);
        PlayerDetailsInfo.DataInfo dataInfo = playerDetailsInfo.data;
        int allPower = Integer.parseInt(dataInfo.allPower); //总战力
        int tiaozhansai = Integer.parseInt(dataInfo.userCurLolScore);
        int kuafu = Integer.parseInt(dataInfo.userCurTowerFloor);
        int tuandui = Integer.parseInt(dataInfo.userCurMaxPower);

        int maxNum_zzl = Yremote2Application.maxValueInfo.zongzhanli; // 总战力最高值
        int maxNum_tzs = Yremote2Application.maxValueInfo.tiaozhansai; // 挑战赛最高值
        int maxNum_kfs = Yremote2Application.maxValueInfo.kuafu; // 跨服赛最高值
        int maxNum_tds = Yremote2Application.maxValueInfo.tuandui; // 团队赛最高值

        com.lordalia.xiaoy.remote.utils.Logger.log("maxNum_zzl", "maxNum_zzl:" + maxNum_zzl);
        com.lordalia.xiaoy.remote.utils.Logger.log("maxNum_tzs", "maxNum_tzs:" + maxNum_tzs);
        com.lordalia.xiaoy.remote.utils.Logger.log("maxNum_kfs", "maxNum_kfs:" + maxNum_kfs);
        com.lordalia.xiaoy.remote.utils.Logger.log("maxNum_tds", "maxNum_tds:" + maxNum_tds);

        com.lordalia.xiaoy.remote.utils.Logger.log("Value_player", "allPower_player:" + allPower);
        com.lordalia.xiaoy.remote.utils.Logger.log("Value_player", "tiaozhansai:" + tiaozhansai);
        com.lordalia.xiaoy.remote.utils.Logger.log("Value_player", "tuandui:" + tuandui);

        // Each percentage is computed in float so integer division does not truncate it to zero:
        // allPower 5000 against a maximum of 20000 gives 0.25 × 100 = 25.0.
        float progress_zzl = ((float)allPower / maxNum_zzl) * 100;
        float progress_tzs = ((float)tiaozhansai / maxNum_tzs) * 100;
        float progress_kfs = ((float)kuafu / maxNum_kfs) * 100;
        float progress_tds = ((float)tuandui / maxNum_tds) * 100;

        com.lordalia.xiaoy.remote.utils.Logger.log("progress_bar", "progress_zzl:" + progress_zzl);
        com.lordalia.xiaoy.remote.utils.Logger.log("progress_bar", "progress_tzs:" + progress_tzs);
        com.lordalia.xiaoy.remote.utils.Logger.log("progress_bar", "progress_kfs:" + progress_kfs);
        com.lordalia.xiaoy.remote.utils.Logger.log("progress_bar", "progress_tds:" + progress_tds);

        // 加载头像
        ImageLoader.loadImage(PlayerDetailsActivity.this, dataInfo.headIcon, iconImage);
        // 头像框
        if (dataInfo.headFrame.frameIcon1 != null && dataInfo.headFrame.frameIcon2 != null) {
            // Reached only when both frame URLs are non-null; if either is missing, neither frame
            // view is changed. headFrame itself must be non-null for the check to run.
            ImageLoader.loadImage(PlayerDetailsActivity.this, dataInfo.headFrame.frameIcon1, frame1Image); // 头像框1
            ImageLoader.loadImage(PlayerDetailsActivity.this, dataInfo.headFrame.frameIcon2, frame2Image); // 头像框2
            Logger.log("headFrame", "headFrame。。。Loaded");
        }

        // The nickname is URL-decoded before display.
        nameText.setText(UrlDecodeUtil.decodeUrl(dataInfo.nickName));
        areaText.setText(dataInfo.area);
        // Only online == 1 counts as in game; any other value shows the offline text and icon.
        onlineText.setText(dataInfo.online == 1 ? "游戏在线" : "游戏离线");
        onlineIcon.setImageResource(dataInfo.online == 1 ? R.drawable.icon_online_game : R.drawable.icon_offline_game);
        levelText.setText(dataInfo.level);
        stoneText.setText(dataInfo.stone);
        goldText.setText(dataInfo.coin);
        vipLevelText.setText(dataInfo.vipLevel);
        stoneTotalText.setText(dataInfo.allPayStone);
        vitText.setText(dataInfo.vitality); // 活力
        powerText.setText(dataInfo.allPower); // 总战力
        tiaozhansaiText.setText(dataInfo.userCurLolScore); // 挑战赛
        kuafuText.setText(dataInfo.userCurTowerFloor); // 跨服赛
        tuanduiText.setText(dataInfo.userCurMaxPower); // 团队赛

        // Each bar gets a floor of 1 so it never looks empty: 0.4 becomes 1, 1.0 also becomes 1
        // because the test is strict, and 25.7 truncates to 25.
        zzlProgress.setProgress(progress_zzl > 1f ? (int) progress_zzl : 1);
        tzsProgress.setProgress(progress_tzs > 1f ? (int) progress_tzs : 1);
        kfzProgress.setProgress(progress_kfs > 1f ? (int) progress_kfs : 1);
        tdProgress.setProgress(progress_tds > 1f ? (int) progress_tds : 1);

    }


    @Override
    public void onClick(View v) {
        // Only the back button is registered, so any other id falls through with no action.
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        startTime = System.currentTimeMillis();
        XiaoyPageAgent.onPageStart(statisticSpy, pageName, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        XiaoyPageAgent.onPageResume(statisticSpy, pageName, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        long duration = System.currentTimeMillis() - startTime;
        XiaoyPageAgent.onPagePause(statisticSpy, pageName, duration, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Like the pause duration, this counts from the latest onStart, not from onCreate.
        long duration = System.currentTimeMillis() - startTime;
        XiaoyPageAgent.onPageEnd(statisticSpy, pageName, duration, null);
    }
}
