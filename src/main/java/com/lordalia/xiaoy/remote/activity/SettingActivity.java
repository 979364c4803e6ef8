/*
 * Settings screen that scales its rows from design sizes and shows the app version and a voice
 * switch initialised from PreferenceUtil. It also offers an update check, a usage page, an about
 * page and logout. onCreate injects settingPresenter, sets the layout, binds views with
 * ButterKnife, and then initViews sizes the rows and attaches the presenter with this activity as
 * its DownloadView. Update results arrive through showUpdate and showTip, while logout runs
 * LogoutOnSubscribe on a new thread and delivers its Boolean to LogoutSubscriber on the main
 * thread.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.data.utils.DebugLog;
import com.lordalia.xiaoy.remote.fragment.UpdateDialogFragment;
import com.lordalia.xiaoy.remote.model.Update;
import com.lordalia.xiaoy.remote.presenter.UpdatePresenter;
import com.lordalia.xiaoy.remote.utils.AppInfoUtil;
import com.lordalia.xiaoy.remote.utils.DensityUtils;
import com.lordalia.xiaoy.remote.utils.DialogFragmentUtils;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.lordalia.xiaoy.remote.utils.UpdateManager;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.view.DownloadView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置界面Activity
 */

public class SettingActivity extends BaseActivity implements DownloadView {

    /**
     * Analytics event names; updateOnclick sends updateEvent in addition to
     * EventNames.clickCheckUpdate, so one tap records two events.
     */
    private static String updateEvent = "event_update_click";
    private static String voiceCloseEvent = "event_voice_close";
    private static String voiceOpenEvent = "event_voice_open";
    private static String usageEvent = "event_usage_click";
    private static String aboutEvent = "event_about_click";
    /**
     * Set by getComponent().inject in onCreate; initViews attaches this activity to it and
     * onDestroy detaches it.
     */
    @Inject
    public UpdatePresenter settingPresenter;
    @Bind(R.id.space)
    Space space;

    @OnClick(R.id.rl_checkupdate)
    void updateOnclick() {
        MobclickAgent.onEvent(this, EventNames.clickCheckUpdate);
        File updateFile = UpdateManager.getInstance().getUpdateFile();
        Update update = ((Yremote2Application) getApplication()).getUpdate();
        if (updateFile != null && update != null) {
            update.path = updateFile.getAbsolutePath();
            UpdateDialogFragment fragment = UpdateDialogFragment.newInstance(update, new SettingDownloadListener(this));
            DialogFragmentUtils.showDialogFragment(fragment, this, "tag_update_dialog");
        } else {
            showTip("正在检查更新...");
            settingPresenter.checkUpdate(true);
        }
        MobclickAgent.onEvent(this, updateEvent);
    }

    @OnClick(R.id.rl_usage)
    void usageOnclick() {
        Intent intent = new Intent(this, HomePageWebViewActivity.class);
        intent.putExtra("linkUrl", "http://bbs.forum.example/forum.php?mod=viewthread&tid=144739&fromuid=43502");
        startActivity(intent);
        MobclickAgent.onEvent(this, EventNames.instruction);
    }

    @OnClick(R.id.rl_about)
    void aboutOnclick() {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
        MobclickAgent.onEvent(this, EventNames.aboutUs);
    }

    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Bind(R.id.ll_title_bar)
    LinearLayout title_bar;

    /**
     * Field initializers run before onCreate, so both listeners exist when initViews uses them;
     * checkedListener goes on the voice CheckBox.
     */
    UpdateManager.UpdateListener updateCallback = new SettingUpdateCallback(this);
    private CompoundButton.OnCheckedChangeListener checkedListener  = new SettingSwitchListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before ButterKnife.bind and initViews, which use
        // settingPresenter. setContentView must come before bind so the bound views exist.
        super.onCreate(savedInstanceState);
        getComponent().inject(this);
        ActivityUtils.setup(this);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Sizes come from Yremote2Application.scaleHeight and scaleWidth applied to design values, for
     * example a height of scaleHeight(106) for each settings row, with scaled 56 left and 40 right
     * padding. The casts to LinearLayout.LayoutParams require these rows to sit directly in a
     * LinearLayout, or they throw ClassCastException.
     */
    private void initViews() {
        adjustTitleBar(title_bar);
        RelativeLayout rlTitileBarBack = (RelativeLayout) findViewById(R.id.rlTitileBarBack);
        rlTitileBarBack.getLayoutParams().height = Yremote2Application.scaleHeight(112);
        LinearLayout llBack = (LinearLayout) findViewById(R.id.llBack);
        llBack.setPadding(0, 0, Yremote2Application.scaleWidth(120), 0);
        findViewById(R.id.im_back).setOnClickListener(new SettingFinishClickListener(this));
        RelativeLayout rl_checkupdate = (RelativeLayout) findViewById(R.id.rl_checkupdate);
        rl_checkupdate.getLayoutParams().height = Yremote2Application.scaleHeight(106);
        rl_checkupdate.setPadding(Yremote2Application.scaleWidth(56), 0, Yremote2Application.scaleWidth(40), 0);
        RelativeLayout rl_voice = (RelativeLayout) findViewById(R.id.rl_voice);
        rl_voice.getLayoutParams().height = Yremote2Application.scaleHeight(106);
        ((LinearLayout.LayoutParams) rl_voice.getLayoutParams()).topMargin = Yremote2Application.scaleHeight(24);
        rl_voice.setPadding(Yremote2Application.scaleWidth(56), 0, Yremote2Application.scaleWidth(40), 0);

        RelativeLayout rl_usage = (RelativeLayout) findViewById(R.id.rl_usage);
        rl_usage.getLayoutParams().height = Yremote2Application.scaleHeight(106);
        ((LinearLayout.LayoutParams) rl_usage.getLayoutParams()).topMargin = Yremote2Application.scaleHeight(24);
        rl_usage.setPadding(Yremote2Application.scaleWidth(56), 0, Yremote2Application.scaleWidth(40), 0);

        RelativeLayout rl_about = (RelativeLayout) findViewById(R.id.rl_about);
        rl_about.getLayoutParams().height = Yremote2Application.scaleHeight(106);
        ((LinearLayout.LayoutParams) rl_about.getLayoutParams()).topMargin = Yremote2Application.scaleHeight(24);
        rl_about.setPadding(Yremote2Application.scaleWidth(56), 0, Yremote2Application.scaleWidth(40), 0);

        TextView ib_logout = (TextView) findViewById(R.id.ib_logout);
        ib_logout.getLayoutParams().height = Yremote2Application.scaleHeight(140);
        ((LinearLayout.LayoutParams) ib_logout.getLayoutParams()).topMargin = Yremote2Application.scaleHeight(160);
        // showTip anchors its Snackbar on tvVersion, which ButterKnife.bind has already set by
        // this point.
        settingPresenter.attachView(this);
        CheckBox mSwitchButton = (CheckBox) findViewById(R.id.switchbutton);
        // The checked state is set before the listener is attached, so the initial value does not
        // trigger SettingSwitchListener.
        mSwitchButton.setChecked(PreferenceUtil.isVoiceEnabled(getContext()));
        mSwitchButton.setOnCheckedChangeListener(checkedListener);
        String version_text = getResources().getString(R.string.current_version);
        String version = AppInfoUtil.getVersionName(this);
        // The current_version string must contain the literal text versionName, which is replaced
        // by the installed version name.
        tvVersion.setText(version_text.replace("versionName", version));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        String userId = preferences.getString("CURRENT_USER_ID", "");
    }

    @OnClick({R.id.ib_logout})
    void logout() {
        // LogoutOnSubscribe runs on a fresh thread, and LogoutSubscriber receives the Boolean on
        // the main thread, where view updates are allowed.
        createLogoutObservable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LogoutSubscriber(this));
    }

    private Observable<Boolean> createLogoutObservable() {
        return Observable.create(new LogoutOnSubscribe(this));
    }


    @Override
    public void showUpdate(Update update) {
        DebugLog.error("获取更新消息-->" + update);
        // Results that arrive while the activity is paused or destroyed are dropped, so no dialog
        // fragment is shown on an activity outside the foreground.
        if (lifecycleState == STATE_PAUSE || lifecycleState == STATE_DESTROY) {
            return;
        }
        UpdateDialogFragment fragment = UpdateDialogFragment.newInstance(update,new SettingUpdateListener(this));
        DialogFragmentUtils.showDialogFragment(fragment, this, "tag_update_dialog");
    }

    @Override
    public void showTip(String message) {
        // Duration 0 equals Snackbar.LENGTH_LONG; tapping the i_know action also closes the bar.
        Snackbar.make(tvVersion, message, 0)
                .setAction(R.string.i_know, new SettingEmptyClickListener(this))
                .setActionTextColor(getResources().getColor(R.color.green_text))
                .show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so results arriving after destruction do not reach this activity.
        settingPresenter.detach();
    }

    private void adjustTitleBar(LinearLayout title_bar) {
        int sdk_version = android.os.Build.VERSION.SDK_INT;
        // Below API 21 the title bar is fixed at 40dp and the space view is removed from layout;
        // from 21 on, the layout's own sizes stay.
        if (sdk_version < 21) {
            ViewGroup.LayoutParams ll = title_bar.getLayoutParams();
            ll.height = DensityUtils.dp2px(this, 40);
            title_bar.setLayoutParams(ll);
            space.setVisibility(View.GONE);
        }
    }

}
