/*
 * Runs the app's main screen: a home page with an auto-scrolling banner and a tabbed information
 * pager inside a MainHolder, four daily-reward buttons, and a bottom RadioGroup whose other tabs
 * show lazily created fragments. onCreate registers a broadcast receiver, injects dependencies,
 * attaches the update presenter, reads MainInfo from the launching intent, binds views, starts a
 * device scan, then builds navigation, asks for an update check and loads the reward red dots.
 * With no MainInfo, the holder is hidden and a NetErrorFragment offers a retry, which is debounced
 * through a delayed runnable. Update downloads depend on storage permission, and progress is shown
 * in one notification. Back closes the holder first; otherwise a second press within one second
 * exits.
 */
package com.lordalia.xiaoy.remote.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.adapter.BannerPagerAdapter;
import com.lordalia.xiaoy.remote.adapter.InformationTabAdapter;
import com.lordalia.xiaoy.remote.domain.entity.home.MainInfo;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserSignHistory;
import com.lordalia.xiaoy.remote.domain.interactor.KeyValueStringUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.fragment.AllGameFragment;
import com.lordalia.xiaoy.remote.fragment.CommunityListFragment;
import com.lordalia.xiaoy.remote.fragment.DevicesFragment;
import com.lordalia.xiaoy.remote.fragment.InformationFragment;
import com.lordalia.xiaoy.remote.fragment.NetErrorFragment;
import com.lordalia.xiaoy.remote.fragment.PersonalCenterFragment;
import com.lordalia.xiaoy.remote.fragment.SocialContactFragment;
import com.lordalia.xiaoy.remote.model.Device;
import com.lordalia.xiaoy.remote.model.Update;
import com.lordalia.xiaoy.remote.presenter.DevicePresenter;
import com.lordalia.xiaoy.remote.presenter.UpdatePresenter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.AutoScrollController;
import com.lordalia.xiaoy.remote.utils.DateUtil;
import com.lordalia.xiaoy.remote.utils.DensityUtils;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.lordalia.xiaoy.remote.utils.SecretCodec;
import com.lordalia.xiaoy.remote.utils.SignUtil;
import com.lordalia.xiaoy.remote.utils.UpdateManager;
import com.lordalia.xiaoy.remote.view.DownloadView;
import com.lordalia.xiaoy.remote.view.MainView;
import com.lordalia.xiaoy.remote.view.UpdateView;
import com.lordalia.xiaoy.remote.widget.MainHolder;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.CurrentFragmentAdapter;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.IndicatorViewPagerLinker;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.ScrollIndicatorView;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.scrollbar.ColorScrollBar;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.transition.IndicatorStyleBuilder;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;
import com.valrevo.statistic.XiaoyEventAgent;
import com.valrevo.statistic.XiaoyPageAgent;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Serves as the view for UpdatePresenter (UpdateView) and for DevicePresenter (setView(this)), as
 * the retry target of the error fragment, and as the place where CommunityListFragment reports
 * itself so that back presses can be routed to it.
 */
public class MainActivity extends BaseActivity
        implements View.OnClickListener,
        CommunityListFragment.BackHandlerInterface,
        NetErrorFragment.RetryListener,
        UpdateView,
        MainView,
        DownloadView {

    /**
     * The home tab is this view rather than a fragment. Tab switches toggle its visibility, and
     * onBackPressed only closes the holder while it is visible.
     */
    @Bind(R.id.rl_home_page)
    View home_page;
    /**
     * Created once in setupNavigation, the first time MainInfo is missing. Later calls show the
     * same instance again.
     */
    NetErrorFragment netErrorFragment;
    @Inject
    UpdatePresenter mainPresenter;
    @Bind(R.id.vp_main)
    ViewPager vp_main;
    @Bind(R.id.indicator)
    ScrollIndicatorView scrollIndicatorView;
    @Bind(R.id.mh_container)
    MainHolder mh_container;
    @Inject
    @Named("getMainInfoCase")
    UseCase mainInfoInteractor;
    @Inject
    @Named("getInfo")
    UseCase getInfoInteractor;
    @Inject
    @Named("userSignHistoryCase")
    UseCase signHistoryInteractor;
    @Inject
    @Named("getAllGifts")
    UseCase<String> giftsInteractor;
    @Inject
    @Named("userLotteryCount")
    UseCase lotteryCountInteractor;
    @Inject
    ThreadExecutor executor;
    @Bind(R.id.vp_banner)
    ViewPager vp_banner;
    @Bind(R.id.pb_banner)
    ProgressBar pb_banner;
    /**
     * Comes from the "data" intent extra. When it is null, setupNavigation shows the error view
     * and setupMainViews does nothing, so the banner, pager and listener list stay unset.
     */
    MainInfo mainInfo;
    private IndicatorViewPagerLinker mainNavigator;
    /**
     * Measured on the first ACTION_DOWN and cached. This class does not recompute it afterwards.
     */
    Rect visibleBannerRect;
    InformationTabAdapter fragmentAdapter;
    @Inject
    StatisticSpyImpl statisticSpy;
    Handler handler = new UpdateDownloadHandler(this);
    //菜单底部导航条
    RadioGroup bottomNavigator;
    int tabIndex;
    /**
     * Holds the latest update that had a non-empty URL. Its updateUrl is what UpdateManager is
     * asked to check.
     */
    Update pendingUpdate;
    private String pageName = getClass().getSimpleName();
    private CommunityListFragment communityFragment;
    private Fragment socialFragment, personalCenterFragment, devicesFragment, allGameFragment;
    /**
     * Is null until setupMainViews runs with data. addInformationListener relies on that having
     * happened.
     */
    List<Animation.AnimationListener> informationListeners;
    /**
     * Set in onStart. onPause and onDestroy subtract it to report how long the page has been shown
     * since the last start.
     */
    private long pageStartTime;
    NotificationManager nm;
    private NotificationCompat.Builder notificationBuilder;
    Subscription progressSubscription;
    /**
     * Stays null until setupMainViews builds it, which is why the touch handling checks it for
     * null.
     */
    private AutoScrollController bannerAutoScroller;
    /***
     * 选中tabchange事件
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new MainTabCheckedListener(this);
    UpdateManager.UpdateListener downloadListener = new UpdateFileCallback(this);
    private BroadcastReceiver actionReceiver = new MainActionReceiver(this);
    /**
     * Set when a retry is scheduled in onRetryClick. While it is true, further retry clicks only
     * make sure the loading dialog is showing.
     */
    boolean getRetryPending = false;
    private Runnable getRetryRunnable = new MainInfoLoadRunnable(this);
    private long lastTitleClickTime = 0;
    private long lastBackPressTime;
    private long backPressInterval;
    private DevicePresenter devicePresenter;
    @Bind(R.id.ib_goto_download)
    ImageButton ib_goto_download;
    //签到,礼包,奖券,英雄预览
    @Bind(R.id.btn_sign)
    Button btn_sign;
    @Bind(R.id.btn_gift)
    Button btn_gift;
    @Bind(R.id.btn_prize)
    Button btn_prize;
    @Bind(R.id.btn_hero)
    Button btn_hero;
    @Bind(R.id.ll_title_bar)
    RelativeLayout title_bar;
    private List<MainView.ConnectionListener> listeners;

    /**
     * With lastBackPressTime at 0, the first back press sees an interval equal to the current
     * epoch time, far above 1000 ms. That press therefore only shows the exit hint.
     */
    public MainActivity() {
        lastBackPressTime = 0;
        backPressInterval = 1000L;
    }

    /**
     * Returns false before the views are bound or after they are cleared, since mh_container is
     * null then.
     */
    public boolean isHolderOpened() {
        return mh_container != null ? mh_container.isOpened() : false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP. A press that lands inside the
        // banner's rectangle pauses auto-scrolling.
        if (ev.getAction() == 0) {
            if (visibleBannerRect == null) {
                visibleBannerRect = new Rect();
                vp_banner.getGlobalVisibleRect(visibleBannerRect);
            }
            if (visibleBannerRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                if (bannerAutoScroller != null) {
                    bannerAutoScroller.stop();
                }
            }
        } else if (ev.getAction() == 1 &&
                bannerAutoScroller != null && bannerAutoScroller.isIdle()) {
            bannerAutoScroller.start(5000L);
        }
        // The event is always passed on, so pausing the banner never swallows a touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate. Its view is attached and scanning starts only after the
        // layout is bound further down.
        devicePresenter = new DevicePresenter();
        super.onCreate(savedInstanceState);
        ActivityUtils.setup(this);
        // Listens for "start_update" and "action_prepare_logout". onDestroy unregisters the same
        // receiver, so each onCreate registration has one matching removal.
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("start_update");
        localIntentFilter.addAction("action_prepare_logout");
        registerReceiver(actionReceiver, localIntentFilter);
        // Injection must come before the next line, because mainPresenter and the use cases are
        // null until it runs.
        getComponent().inject(this);
        mainPresenter.attachView(this);
        // May be null when the launching intent carries no "data" extra. The rest of onCreate
        // handles that case.
        mainInfo = (MainInfo) getIntent().getSerializableExtra("data");
        PreferenceUtil
                .getInstance(this)
                .put("PRE_CURRENT_VERSION_IS_FIRST_START",
                        Boolean.valueOf(false));
        setContentView(R.layout.activity_main);
        // The binder looks up views in the content just set, so every @Bind field is null before
        // this line. adjustTitleBarHeight and setupNavigation depend on it.
        ButterKnife.bind(this);
        adjustTitleBarHeight(title_bar);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        (getWindowManagerService().getDefaultDisplay()).getMetrics(displayMetrics);
        devicePresenter.setView(this);
        devicePresenter.startScan();
        // Runs after binding and after mainInfo is read, because it inflates a navigator stub and
        // passes mainInfo to setupMainViews.
        setupNavigation();
        requestMainInfo();
        loadDailyRewards();
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.pageStartTime = System.currentTimeMillis();
        XiaoyPageAgent.onPageStart(this.statisticSpy, this.pageName, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        XiaoyPageAgent.onPageResume(this.statisticSpy, this.pageName, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        long currentTime = System.currentTimeMillis();
        // For example, a start at 10000 ms and a pause at 25000 ms report 15000 ms. Because
        // onStart resets the start time, each duration counts from the latest start.
        long pageDuration = currentTime - this.pageStartTime;
        XiaoyPageAgent.onPagePause(this.statisticSpy, this.pageName, pageDuration, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        long currentTime = System.currentTimeMillis();
        long pageDuration = currentTime - this.pageStartTime;
        // Detaching the presenter, stopping the scan and unregistering the receiver undo the
        // matching steps in onCreate.
        this.mainPresenter.detach();
        devicePresenter.stopScan();
        unregisterReceiver(this.actionReceiver);
        XiaoyPageAgent.onPageEnd(this.statisticSpy, this.pageName, pageDuration, null);
    }

    private void setupNavigation() {
        // The online parameter is matched with String.contains against the app channel. That is a
        // substring test: a parameter of "alpha,beta" matches the channel "beta", and also matches
        // a channel named "alp".
        String isOpen = OnlineConfigAgent.getInstance().
                getConfigParams(this, "xiaoy_remote_game_open");
        if (!TextUtils.isEmpty(isOpen) &&
                isOpen.contains(Yremote2Application.getInstance().getChannel())) {
            ib_goto_download.setVisibility(View.VISIBLE);
            ViewStub vs = (ViewStub) findViewById(R.id.vs_navigator_game);
            // Only one of the two stubs is inflated, so bottomNavigator comes from whichever
            // layout that stub holds. The game layout also reveals the download button.
            vs.inflate();
            bottomNavigator = (RadioGroup) findViewById(R.id.ll_bottom_navigator_game);
        } else {
            ViewStub vs = (ViewStub) findViewById(R.id.vs_navigator);
            vs.inflate();
            bottomNavigator = (RadioGroup) findViewById(R.id.ll_bottom_navigator);
        }
        // With no data, the holder is made invisible and the error fragment is placed in
        // fl_net_error_container, or shown again if it already exists.
        if (mainInfo == null) {
            mh_container.setVisibility(View.INVISIBLE);
            if (netErrorFragment == null) {
                netErrorFragment = NetErrorFragment.newInstance();
                netErrorFragment.setRetryListener(this);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_net_error_container, netErrorFragment).commit();
            } else {
                getSupportFragmentManager().beginTransaction().show(netErrorFragment).commit();
            }
        }
        ib_goto_download.setOnClickListener(this);
        btn_gift.setOnClickListener(this);
        btn_sign.setOnClickListener(this);
        btn_prize.setOnClickListener(this);
        btn_hero.setOnClickListener(this);
        // rb_home is checked before the listener is attached, so this first selection does not
        // trigger a tab switch.
        bottomNavigator.check(R.id.rb_home);
        bottomNavigator.setOnCheckedChangeListener(checkedChangeListener);
        setupMainViews(mainInfo);
    }

    /**
     * Collects the exit listener of an information fragment. The list must already exist, meaning
     * setupMainViews ran with data.
     */
    public void addInformationListener(InformationFragment paramInformationFragment) {
        informationListeners.add(paramInformationFragment.getExitListener());
    }

    public void attachInformationView(InformationFragment paramInformationFragment) {
        mh_container.addEnterListener(paramInformationFragment.getEnterListener());
    }

    public void removeInformationListener(InformationFragment paramInformationFragment) {
        // Guards against a null list and against a listener that was never added. remove drops the
        // first equal entry.
        if ((informationListeners != null) && (informationListeners.contains(paramInformationFragment.getExitListener()))) {
            informationListeners.remove(paramInformationFragment.getExitListener());
        }
    }

    public void detachInformationView(InformationFragment paramInformationFragment) {
        mh_container.removeEnterListener(paramInformationFragment.getEnterListener());
    }

    /***
     * 主界面填充数据
     *
     * @param mainInfo
     */
    void setupMainViews(MainInfo mainInfo) {
        // Does nothing when mainInfo is null, which leaves the banner, pager and listener list
        // unset.
        if (mainInfo != null) {
            informationListeners = new ArrayList<>();
            BannerPagerAdapter adapter = new BannerPagerAdapter(this, mainInfo);
            vp_banner.setAdapter(adapter);
            int counter = mainInfo.getRecommends().size();
            // Starts far into the adapter's item range at a multiple of the recommend count. For
            // example, 4 recommends start at item 40000, which leaves room to swipe backwards.
            // With 0 recommends the start item is 0.
            vp_banner.setCurrentItem(counter * 10000);
            vp_banner.setOffscreenPageLimit(3);
            bannerAutoScroller = new AutoScrollController(vp_banner);
            bannerAutoScroller.setProgressBar(pb_banner);
            bannerAutoScroller.start(5000L);
            IndicatorStyleBuilder builder = new IndicatorStyleBuilder();
            // foreColor is shared by the tab text style and the scroll bar so the two match.
            // backColor is the second color handed to setColor.
            int foreColor = Color.rgb(69, 208, 218);
            int backColor = Color.rgb(171, 171, 171);
            IndicatorStyleBuilder tabIndicatorStyle =
                    builder
                            .setColor(foreColor, backColor)
                            .setSize(this, R.dimen.sp_main_navigator_selected, R.dimen.sp_main_navigator);
            scrollIndicatorView.setOnTransitionListener(tabIndicatorStyle);
            ColorScrollBar scrollBar = new ColorScrollBar(this, foreColor, getResources().getDimensionPixelSize(R.dimen.height_information_navigator));
            scrollIndicatorView.setScrollBar(scrollBar);
            vp_main.setOffscreenPageLimit(3);
            // The linker ties the indicator to vp_main, so the adapter and page listener are set
            // through it rather than on the ViewPager directly.
            mainNavigator = new IndicatorViewPagerLinker(scrollIndicatorView, vp_main);
            fragmentAdapter = new InformationTabAdapter(getSupportFragmentManager(), this, mainInfo);
            mainNavigator.setAdapter(fragmentAdapter);
            mainNavigator.setOnPageChangeListener(new NewsTabSelectListener(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Only a successful result with request code 20481 switches to
        // the personal tab.
        if (resultCode == -1 && requestCode == 20481) {
            bottomNavigator.check(R.id.rb_personal);
        }
    }

    /***
     * 底部切换,显示首页
     */
    final void showHomeTab() {
        Logger.getInstance().log("展示首页");
        if (home_page.getVisibility() != View.VISIBLE) {
            home_page.setVisibility(View.VISIBLE);
        }
        hideFragment(currentFragment);
    }

    /***
     * 底部切换,显示好友圈
     */
    final void showSocialTab() {
        Logger.getInstance().log("展示好友圈");
        if (home_page.getVisibility() == View.VISIBLE) {
            home_page.setVisibility(View.INVISIBLE);
        }
        if (socialFragment == null) {
            socialFragment = SocialContactFragment.newInstance();
            addFragment(R.id.fl_container1, socialFragment);
        } else {
            showFragment(socialFragment);
        }
    }

    /***
     * 底部切换,显示设备列表
     */
    final void showDevicesTab() {
        Logger.getInstance().log("展示设备页面");
        if (home_page.getVisibility() == View.VISIBLE) {
            home_page.setVisibility(View.INVISIBLE);
        }
        if (devicesFragment == null) {
            devicesFragment = DevicesFragment.newInstance();
            addFragment(R.id.fl_container1, devicesFragment);
        } else {
            showFragment(devicesFragment);
        }
    }

    /***
     * 底部切换,显示全部游戏列表
     */
    final void showGameTab() {
        Logger.getInstance().log("展示游戏推荐");
        if (home_page.getVisibility() == View.VISIBLE) {
            home_page.setVisibility(View.INVISIBLE);
        }
        if (allGameFragment == null) {
            allGameFragment = new AllGameFragment();
            addFragment(R.id.fl_container1, allGameFragment);
        } else {
            showFragment(allGameFragment);
        }
    }

    /***
     * 底部切换,显示个人中心
     */
    final void showPersonalTab() {
        Logger.getInstance().log("展示个人中心");
        if (home_page.getVisibility() == View.VISIBLE) {
            home_page.setVisibility(View.INVISIBLE);
        }
        if (personalCenterFragment == null) {
            personalCenterFragment = PersonalCenterFragment.newInstance();
            addFragment(R.id.fl_container1, personalCenterFragment);
        } else {
            showFragment(personalCenterFragment);
        }
    }

    /***
     * 外部调用,覆盖触发底部点击事件
     * @param index
     */
    public void selectNavigatorTab(int index) {
        Logger.getInstance().log("外部调用展示Navigator");
        if (bottomNavigator != null) {
            bottomNavigator.check(index);
        }
    }

    /**
     * The exit animation carries an IndicatorAnimationListener. onBackPressed waits until
     * getAnimation() is null before starting another one.
     */
    public void animateHolderOut() {
        Animation localAnimation = this.mh_container.createExitAnimation();
        localAnimation.setAnimationListener(new IndicatorAnimationListener(this));
        this.mh_container.startAnimation(localAnimation);
    }

    /**
     * Only asks the update presenter to check, passing true.
     */
    private void requestMainInfo() {
        mainPresenter.checkUpdate(true);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public List<Device> getDevices() {
        // Returns null when no presenter exists, otherwise whatever the presenter reports.
        return devicePresenter != null ? devicePresenter.getDevices() : null;
    }

    @Override
    public void refreshDevices() {
        devicePresenter.startScan();
    }

    @Override
    public void registerListener(MainView.ConnectionListener listener) {
        // The list is created on first registration and keeps duplicates. getConnectionListeners
        // returns null until something has registered.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    public List<MainView.ConnectionListener> getConnectionListeners() {
        return listeners;
    }

    @Override
    public void onDevicesEmpty() {

    }

    @Override
    public void showUpdate(Update update) {
        if (update != null && !TextUtils.isEmpty(update.updateUrl)) {
            pendingUpdate = update;
            ((Yremote2Application) getApplication()).setUpdate(update);
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                UpdateManager.getInstance().setUpdateListener(downloadListener);
                UpdateManager.getInstance().checkUpdate(pendingUpdate.updateUrl,
                        getApplicationContext());
            } else if (lifecycleState != STATE_PAUSE &&
                    lifecycleState != STATE_DESTROY) {
                RxPermissions.getInstance(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new UpdatePermissionAction(this));
            }
        }
    }

    @Override
    public void showTip(String msg) {

    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: close an open holder when no animation is running and home is
        // visible; otherwise let the community fragment take it; otherwise apply the double-press
        // exit.
        if (mh_container != null &&
                mh_container.isOpened() &&
                mh_container.getAnimation() == null &&
                home_page.getVisibility() == View.VISIBLE) {
            animateHolderOut();
        } else if (communityFragment == null
                || !communityFragment.isHandlingBack()) {
            long currentTime = new Date().getTime();
            long intervalTime = currentTime - lastBackPressTime;
            // For example, a press at 5000 ms records that time and shows the hint. A press at
            // 5600 ms (600 < 1000) exits. A press at 6200 ms instead (1200 ≥ 1000) shows the hint
            // again and records 6200.
            if (intervalTime < backPressInterval) {
                XiaoyEventAgent.onExit(statisticSpy, "APP_EXIT", null);
                finish();
            } else {
                lastBackPressTime = currentTime;
                showMessage("再按一次返回退出程序");
            }
        }
    }

    private Observable<Long> createTickObservable() {
        // Emits increasing counts every 50 ms. Each tick drives one pass of the update check in
        // startUpdateProgress.
        return Observable.interval(50L, TimeUnit.MILLISECONDS);
    }

    /***
     * 开启Rx下载更新
     */
    final void startUpdateProgress() {
        // Each tick is flat-mapped through UpdateCheckFunc. Both subscription and delivery run on
        // the injected executor, and the resulting Subscription is kept in progressSubscription.
        progressSubscription = createTickObservable()
                .flatMap(new UpdateCheckFunc(this))
                .subscribeOn(Schedulers.from(executor))
                .observeOn(Schedulers.from(executor))
                .subscribe(new UpdateSubscriber(this));
    }

    /***
     * 显示升级提示Notification
     */
    final void showUpdateNotification() {
        String str = "更新";
        // The builder and nm are kept in fields and stay null until this method runs, so
        // updateNotificationProgress must only be called afterwards.
        notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder.setTicker(str);
        notificationBuilder.setContentTitle(str);
        notificationBuilder.setContentText("下载完毕自动安装");
        nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationBuilder.setWhen(System.currentTimeMillis());
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < 21) {
            notificationBuilder.setSmallIcon(R.mipmap.icon_wanzhe);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_wanzhe));
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.icon_wanzhe);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_wanzhe));
            // The accent color is set only on API 21 and above. Both branches use the same icons.
            int color = Color.parseColor("#11cd6e");
            notificationBuilder.setColor(color);
        }
        Notification notification = notificationBuilder.build();
        // Uses the same id as updateNotificationProgress, so progress updates replace this
        // notification instead of adding new ones.
        nm.notify(10086, notification);
    }

    /***
     * 更新进度
     *
     * @param max
     * @param progress
     */
    void updateNotificationProgress(int max, int progress) {
        // Determinate progress. For example, max 100 and progress 40 shows the bar 40% full.
        notificationBuilder.setProgress(max, progress, false);
        nm.notify(10086, notificationBuilder.build());
    }

    @Override
    public void setSelectedFragment(CommunityListFragment fragment) {
        // onBackPressed asks this fragment whether it is handling back before applying the exit
        // logic.
        communityFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Sign-in and prize need a logged-in user and otherwise open the login page. Gift and hero
        // open directly. Sign, gift and prize swap in their tick background and store today's date
        // under the key loadDailyRewards checks, which suppresses that red-dot query for the rest
        // of the day.
        switch (v.getId()) {
            case R.id.ib_goto_download:
                startActivity(new Intent(this, GameActivity.class));
                break;
            case R.id.btn_sign:
                if (isUserLoggedIn()) {
                    btn_sign.setBackgroundResource(R.drawable.selector_sign_in_tick);
                    PreferenceUtil.getInstance(this).put("last_click_sign_in_date",
                            DateUtil.today());
                    //签到
                    openActivity(SigninActivity.class);
                } else {
                    openLoginPage();
                }
                break;
            case R.id.btn_gift:
                btn_gift.setBackgroundResource(R.drawable.selector_gift_tick);
                PreferenceUtil.getInstance(this).put("last_click_gift_tick_date",
                        DateUtil.today());
                openActivity(RobGiftBagActivity.class);
                break;
            case R.id.btn_prize:
                if (isUserLoggedIn()) {
                    btn_prize.setBackgroundResource(R.drawable.selector_prize_tick);
                    PreferenceUtil.getInstance(this).put("last_click_prize_tick_date",
                            DateUtil.today());
                    openActivity(LotteryActivity.class);
                } else {
                    openLoginPage();
                }
                break;
            case R.id.btn_hero:
                openActivity(HeroListActivity.class);
                break;
        }
    }

    /***
     * 跳转Intent
     *
     * @param cls
     */
    private void openActivity(Class cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /***
     * 跳转登录页面
     */
    private void openLoginPage() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRetryClick(View v) {
        // Debounces retries. The first click shows the loading dialog, sets the pending flag and
        // posts the loader 1000 ms later, after removing any earlier post. Clicks while the flag
        // is set only re-show the dialog if it is hidden.
        if (getRetryPending) {
            if (!isLoading()) {
                showLoadingDialog();
            }
        } else {
            showLoadingDialog();
            getRetryPending = true;
            getWindow()
                    .getDecorView()
                    .removeCallbacks(getRetryRunnable);
            getWindow()
                    .getDecorView()
                    .postDelayed(getRetryRunnable, 1000L);
        }

    }

    public void titleBarClick(View v) {
        // Acts only while the holder is open. Two taps less than 300 ms apart refresh the current
        // tab, if that tab is an InformationFragment.
        if (mh_container != null && mh_container.isOpened()) {
            long currentTime = System.currentTimeMillis();
            long intervalTime = currentTime - lastTitleClickTime;
            // lastTitleClickTime is not updated on a refresh. For example, taps at 1000, 1200 and
            // 1250 ms all measure from 1000, so the second and third taps both refresh.
            if (intervalTime < 300L) {
                if (fragmentAdapter != null && fragmentAdapter.getPagerAdapter() instanceof CurrentFragmentAdapter) {
                    CurrentFragmentAdapter rbi = (CurrentFragmentAdapter) fragmentAdapter.getPagerAdapter();
                    Fragment localFragment = rbi.getCurrentFragment();
                    if (localFragment instanceof InformationFragment) {
                        InformationFragment informationFragment = (InformationFragment) localFragment;
                        informationFragment.refreshList();
                    }
                }
            } else {
                lastTitleClickTime = currentTime;
            }
        }
    }

    private void adjustTitleBarHeight(RelativeLayout title_bar) {
        int i = Build.VERSION.SDK_INT;
        // Below Lollipop the title bar is forced to 40 dp. From API 21 on, the layout's own height
        // is kept.
        if (i < Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams params = title_bar.getLayoutParams();
            params.height = DensityUtils.dp2px(this, 40.0f);
            title_bar.setLayoutParams(params);
        }
    }

    /***
     * 加载按钮红点
     */
    final void loadDailyRewards() {
        // Does nothing for a logged-out user. Without a phone user it fetches user info instead.
        // Otherwise each of the three red-dot queries runs only if today's date is not already
        // stored for that button.
        if (isUserLoggedIn()) {
            if (Yremote2Application.getInstance().getPhoneUser() != null) {
                //今日是否点击过签到
                String lastClickDate = PreferenceUtil.getInstance(this)
                        .getValue("last_click_sign_in_date", "");
                // An empty stored date, or any date other than today, lets the query run. The sign
                // query is limited to the current month, from its first day to its last.
                if (TextUtils.isEmpty(lastClickDate) || !lastClickDate.equals(DateUtil.today())) {
                    ((GetUserSignHistory) signHistoryInteractor).setYearMonth(DateUtil.firstDayOfMonth(),
                            DateUtil.lastDayOfMonth());
                    //查询用户本月签到记录
                    signHistoryInteractor.execute(new SignRedDotSubscriber(this));
                }
                //是否今日点击过抽奖
                String lastPrizeClickDate = PreferenceUtil.getInstance(this)
                        .getValue("last_click_prize_tick_date", "");
                if (TextUtils.isEmpty(lastPrizeClickDate) || !lastPrizeClickDate.equals(DateUtil.today())) {
                    //查询用户抽奖次数
                    lotteryCountInteractor.execute(new LotteryRedDotSubscriber(this));
                }
                //是否今日点击过礼包
                String lastGiftClickDate = PreferenceUtil.getInstance(this)
                        .getValue("last_click_gift_tick_date", "");
                if (TextUtils.isEmpty(lastGiftClickDate) || !lastGiftClickDate.equals(DateUtil.today())) {
                    // The gift request sends the encrypted user id as the key and a signature over
                    // {userId: encryptId} as the value. If signing throws IllegalAccessException,
                    // the stack trace is printed and value stays null, which is still passed to
                    // setValue.
                    String encryptId = SecretCodec.encrypt(Yremote2Application.getInstance().getPhoneUser().getId());
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", encryptId);
                    String value = null;
                    try {
                        value = SignUtil.sign(map);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    ((KeyValueStringUseCase) giftsInteractor).setValue(value);
                    ((KeyValueStringUseCase) giftsInteractor).setKey(encryptId);
                    giftsInteractor.execute(new GiftRedDotSubscriber(this));
                }
            } else {
                // A logged-in user with no phone user gets a user-info request through
                // UserInfoSubscriber instead of the red-dot queries.
                getInfoInteractor.execute(new UserInfoSubscriber(this));
            }
        }
    }

}
