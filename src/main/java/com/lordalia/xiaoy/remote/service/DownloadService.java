/*
 * Android service that reads an Update and two boolean flags from each start intent and keeps them
 * in fields for later use. In onCreate it builds a component from the application's shared
 * component, injects the presenter, and then attaches itself as the presenter's view. The
 * presenter reaches back through the DownloadView callbacks and getContext. Injection must come
 * before attachView, because the presenter field stays null until it runs.
 */
package com.lordalia.xiaoy.remote.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.core.component.ActivityComponentImpl;
import com.lordalia.xiaoy.remote.core.modules.ActivityServiceModule;
import com.lordalia.xiaoy.remote.core.modules.InteractorModule;
import com.lordalia.xiaoy.remote.model.Update;
import com.lordalia.xiaoy.remote.presenter.UpdatePresenter;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.view.DownloadView;

import javax.inject.Inject;

/**
 * 更新下载 Service
 */
public class DownloadService extends Service implements DownloadView{

    // Presenter
    @Inject
    public UpdatePresenter presenter;
    private boolean installRequested;
    private boolean gamePadRequested;
    private Update update = null;

    public DownloadService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Casting getApplication() to Yremote2Application throws ClassCastException if the
        // manifest declares a different Application class.
        ActivityComponentImpl.newBuilder()
                .activityServiceModule(new ActivityServiceModule(this))
                .appComponent(((Yremote2Application) getApplication()).getAppComponent())
                .interactorModule(new InteractorModule())
                .build()
                .inject(this);

        this.presenter.attachView(this);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts the service without a pending start, so
        // the values from the previous start stay in place.
        if(null != intent) {
            update = intent.getParcelableExtra("data");
            // A missing extra reads as false, and a missing "data" extra leaves update null.
            installRequested = intent.getBooleanExtra("install",false);
            gamePadRequested = intent.getBooleanExtra("GamePadActivity",false);
            Logger.debug("onStartCommandonStartCommand",installRequested+"");
        }
        Logger.debug("------------------>>>>", "onStartCommand");
        // Keeps the base Service restart policy for this start.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public  void showUpdate(Update update){
        // TODO 下载界面

    }

    @Override
    public void showTip(String msg) {

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("onDestroy", "run");
    }

    @Override
    public Context getContext() {
        // The service itself is the Context handed to the presenter.
        return DownloadService.this;
    }
}
