/*
 * Shows a full-screen cover screen, asks for storage and phone-state permissions, and starts a
 * start-up task off the main thread. onCreate switches the window to full screen before setting
 * the layout, then finds the splash image and default layout. It reads the application's channel,
 * using "guan" when that is empty, and passes it to the permission subscriber. Only after that are
 * the statistics helper and the two use cases injected and the init task launched.
 * executeMainInfoCase and executeInfoCase run the injected use cases with subscribers that hold
 * this activity.
 */
package com.lordalia.xiaoy.remote.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.home.MainInfo;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserInfo;
import com.lordalia.xiaoy.remote.domain.interactor.MainInfoCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;
import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoverActivity extends BaseActivity {

    @Inject
    StatisticSpyImpl statisticSpy;
    @Inject
    @Named("getMainInfoCase")
    UseCase mainInfoCase;
    @Inject
    @Named("getInfo")
    UseCase infoCase;
    RelativeLayout defaultLayout;
    ImageView splashView;
    /**
     * Built while the fields are initialised, so it holds this activity from construction, before
     * onCreate has run.
     */
    Runnable splashRunnable = new CoverLaunchRunnable(this);
    MainInfo mainInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen flags are applied before setContentView, so the layout goes straight into
        // the full-screen window.
        setFullScreen();
        setContentView(R.layout.activity_cover);
        splashView = (ImageView) findViewById(R.id.iv_splash);
        defaultLayout = (RelativeLayout) findViewById(R.id.rl_default);
        String channel = ((Yremote2Application) getApplication()).getChannel();
        // A null or empty channel becomes "guan", so the permission subscriber never receives an
        // empty channel.
        if (TextUtils.isEmpty(channel)) channel = "guan";
        requestPermissions(channel);
        // The injected fields stay null until here, so they are set before startInitTask builds
        // the subscribers that can reach them.
        getComponent().inject(this);
        startInitTask();
    }

    private void startInitTask() {
        // The OnSubscribe body runs on a freshly created thread, and observeOn hands each result
        // back to the main thread, where the subscriber may touch views.
        Observable.create(new CoverInitOnSubscribe(this)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CoverInitSubscriber(this));
    }

    /**
     * The cast requires the "getMainInfoCase" binding to supply a MainInfoCase; any other UseCase
     * type throws ClassCastException here.
     */
    final void executeMainInfoCase() {
        ((MainInfoCase) mainInfoCase).execute(new CoverMainInfoSubscriber(this));
    }

    /**
     * The cast requires the "getInfo" binding to supply a GetUserInfo instance.
     */
    final void executeInfoCase() {
        ((GetUserInfo) infoCase).execute(new CoverUserInfoSubscriber(this));
    }

    private void requestPermissions(String channel) {
        // requestEach emits a separate result for each permission, so the subscriber receives two
        // events, one for storage and one for phone state.
        RxPermissions.getInstance(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).subscribe(new CoverPermissionSubscriber(this, channel));
    }

    @Override
    protected void setFullScreen() {
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = window.getAttributes();
        // LOW_PROFILE only dims the system bars; FLAG_FULLSCREEN set above is what hides the
        // status bar.
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        window.setAttributes(lp);
    }

}
