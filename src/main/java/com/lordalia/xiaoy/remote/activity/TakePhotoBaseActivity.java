/*
 * Base activity for screens built on the take-photo fragment activity. onCreate builds this
 * screen's ActivityComponent from the application's app component, registers actionReceiver for
 * the login and finish-all broadcasts, and records lifecycle progress in state. onDestroy
 * unregisters the receiver and marks the screen as no longer alive. The destroyed flag gates the
 * toast helper and the alive flag gates the progress dialog, so both do nothing once the screen is
 * destroyed.
 */
package com.lordalia.xiaoy.remote.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.core.Supplier;
import com.lordalia.xiaoy.remote.core.component.ActivityComponent;
import com.lordalia.xiaoy.remote.core.component.ActivityComponentImpl;
import com.lordalia.xiaoy.remote.core.modules.ActivityServiceModule;
import com.lordalia.xiaoy.remote.core.modules.InteractorModule;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;

public class TakePhotoBaseActivity extends TakePhotoFragmentActivity implements Supplier {

    public String tag = getClass().getSimpleName();
    private boolean alive;
    protected FragmentManager fragmentManager;
    protected ActivityComponent component;

    protected ProgressDialog loadingDialog;

    private Toast toast;
    public boolean destroyed = false;
    /**
     * Lifecycle codes stored in state. onStop has no code, so after stopping, state still reads
     * STATE_PAUSED.
     */
    int STATE_INIT = 0;
    int STATE_CREATED = 1;
    int STATE_STARTED = 2;
    int STATE_RESUMED = 3;
    int STATE_PAUSED = 4;
    int STATE_DESTROYED = 5;
    protected int state = STATE_INIT;

    @Override
    public Object get2() {
        return getActivityComponent();
    }


    private BroadcastReceiver actionReceiver = new UserActionReceiver(this);



    /**
     * Matching is on the simple class name, so a class called LoginActivity in any package stays
     * open.
     */
    void finishIfNotLogin() {
        String simpleName = this.getClass().getSimpleName();

        if (!simpleName.equals("LoginActivity")){
            finish();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LogHelper.warn("---------->>> this " + tag + " is onCreate");

        fragmentManager = getSupportFragmentManager();
        Yremote2Application application = (Yremote2Application) getApplication();
        component = ActivityComponentImpl.newBuilder()
                .appComponent(application.getAppComponent())
                .activityServiceModule(new ActivityServiceModule(this))
                .interactorModule(new InteractorModule())
                .build();

        // Registered here and unregistered in onDestroy, so the receiver stays live for the whole
        // life of the screen, including while it is in the background.
        registerActions();

        destroyed = false;
        alive = true;
        state = STATE_CREATED;
    }

    @Override
    protected void onStart() {
        super.onStart();
        state = STATE_STARTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        state = STATE_RESUMED;
    }


    @Override
    protected void onPause() {
        super.onPause();
        state = STATE_PAUSED;
    }

    /**
     * onDestroy always unregisters actionReceiver, so an override must still register it. Android
     * throws IllegalArgumentException when asked to unregister a receiver that was never
     * registered.
     */
    protected void registerActions() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lordalia.xiaoy.remote.action_login");
        filter.addAction("com.lordalia.xiaoy.remote.finish_all");
        registerReceiver(actionReceiver, filter);
    }

    public ActivityComponent getActivityComponent(){
        return component;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterActions();
        destroyed = true;
        alive = false;
        state = STATE_DESTROYED;
    }

    private void unregisterActions() {
        unregisterReceiver(actionReceiver);
    }



    public void showToast(String msg){
        showToast(msg, Gravity.CENTER);
    }

    public void showToast(String msg, int gravity){
        if (destroyed)
            return;
        hideKeyboard();
        // One Toast is reused, so a new message replaces the text of the current one rather than
        // queueing another.
        if (toast == null)
            toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.setText(msg);
        toast.show();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the window's decor view, so no focused view is needed to hide the
        // keyboard.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void showLoading(String msg) {
        showProgressDialog(null, msg);
    }
    public void showProgressDialog(String title, String msg) {
        if ( !alive)
            return;
        if (msg == null){
            msg = getString(R.string.text_loading);
        }
        // Only one dialog exists at a time: while loadingDialog is non-null, further calls change
        // neither title nor message. Because it is cancelable, a user cancel leaves the reference
        // set, and only dismissLoading clears it so the next call can show a dialog again.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setTitle(title);
            loadingDialog.setMessage(msg);
            loadingDialog.show();
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
