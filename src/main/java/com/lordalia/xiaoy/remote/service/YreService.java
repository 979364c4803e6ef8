/*
 * Service that records the running instance in a static field. On creation it takes a JobExecutor
 * from the application component and submits a PriorityRunnable to it. onBind returns null, so
 * clients cannot bind to it.
 */
package com.lordalia.xiaoy.remote.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.data.executor.JobExecutor;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;

import javax.inject.Inject;

public class YreService extends Service {

    private static YreService instance;

    @Inject
    JobExecutor executor;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogHelper.error("YreService onCreate ~~~ ");
        ((Yremote2Application) getApplicationContext()).getAppComponent().inject(this);
        instance = this;
        runInBackground();
    }

    private void runInBackground(){
        // The guard skips submission if injection left the executor null.
        if(executor != null){
            executor.execute(new PriorityRunnable(this));
        }
    }

    @Override
    public void onDestroy() {
        LogHelper.error("PiaPiaVRService onDestroy ~~~ ");
        // The static field is cleared only when it still points to this instance, so a newer
        // instance's reference survives.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
