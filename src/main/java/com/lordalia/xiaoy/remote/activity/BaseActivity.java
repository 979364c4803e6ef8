/*
 * Base screen for the app's activities. onCreate builds a per-screen dependency component from the
 * application's app component, then lets the framework create the activity, keeps the support
 * fragment manager and registers a receiver for the login and finish-all broadcasts. The lifecycle
 * callbacks keep lifecycleState, isDestroyed and alive in step. onDestroy unregisters that
 * receiver and dismisses any loading dialog, so each registration is paired with one removal.
 * Helpers for toasts, the loading dialog, network and login checks, and switching fragments one at
 * a time read these flags and the shared currentFragment field.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.core.Supplier;
import com.lordalia.xiaoy.remote.core.component.ActivityComponent;
import com.lordalia.xiaoy.remote.core.component.ActivityComponentImpl;
import com.lordalia.xiaoy.remote.core.modules.ActivityServiceModule;
import com.lordalia.xiaoy.remote.core.modules.InteractorModule;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.lordalia.xiaoy.remote.utils.ToastHelper;
import com.lordalia.xiaoy.remote.widget.LoadingWaitDialog;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity implements Supplier {
    /**
     * Simple name of the runtime class, so a subclass reports its own name (for example
     * "LoginActivity"), not "BaseActivity".
     */
    public String className = this.getClass().getSimpleName();
    public boolean isDestroyed = false;

    /**
     * Reads the default display's metrics into a fresh DisplayMetrics and returns heightPixels.
     * FeedbackLayoutListener subtracts the visible frame's bottom from this value to get the
     * keyboard overlap.
     */
    public int getScreenHeight(){
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Compares the runtime simple class name, so a screen whose class is named exactly
     * "LoginActivity" stays open on a login broadcast while every other screen closes.
     */
    void finishUnlessLogin(){
        if(!getClass().getSimpleName().equals("LoginActivity")){
            finish();
        }
    }

    /**
     * True from onCreate until onDestroy; showLoading shows nothing unless it is set.
     */
    private boolean alive;

    /**
     * State codes numbered in lifecycle order. onStop and onRestart never change lifecycleState,
     * so it stays at STATE_PAUSE until the next onResume or onDestroy.
     */
    int STATE_INIT = 0;
    int STATE_CREATE = 1;
    int STATE_START = 2;
    int STATE_RESUME = 3;
    int STATE_PAUSE = 4;
    int STATE_DESTROY = 5;
    protected int lifecycleState = STATE_INIT;
    /**
     * Created at field initialisation with this activity, so the receiver can finish the very
     * screen that registered it.
     */
    private BroadcastReceiver loginReceiver = new LoginReceiver(this);
    protected FragmentManager fragmentManager;
    protected ActivityComponent component;
    /**
     * Supplier hook that hands out this screen's component to callers that only know the Supplier
     * interface.
     */
    @Override
    public Object get2() {
        return getComponent();
    }

    protected Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Yremote2Application app = (Yremote2Application) this.getApplication();
        // The component is built before super.onCreate, so it already exists when the framework
        // restores saved fragments during that call.
        component = ActivityComponentImpl.newBuilder()
                .appComponent(app.getAppComponent())
                .activityServiceModule(new ActivityServiceModule(this))
                .interactorModule(new InteractorModule())
                .build();
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        // Registered once per onCreate and unregistered once in onDestroy.
        registerLoginReceiver();
        isDestroyed = false;
        alive = true;
        lifecycleState = STATE_CREATE;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleState = STATE_START;
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleState = STATE_RESUME;
        // MobclickAgent.onResume here and onPause below are called as a pair, marking when this
        // screen is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        lifecycleState = STATE_PAUSE;
        MobclickAgent.onPause(this);
    }


    /**
     * Both actions share one filter; LoginReceiver tells them apart by the intent's action.
     */
    protected void registerLoginReceiver(){
        IntentFilter loginIntentFilter = new IntentFilter();
        loginIntentFilter.addAction("com.lordalia.xiaoy.remote.action_login");
        loginIntentFilter.addAction("com.lordalia.xiaoy.remote.finish_all");
        registerReceiver(loginReceiver, loginIntentFilter);
    }

    protected void setFullScreen() {

        Window window = getWindow();
        // Hides the status bar through the fullscreen flag, then dims the remaining system bars
        // with the low-profile flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        window.setAttributes(lp);
    }

    public ActivityComponent getComponent() {
        return component;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterLoginReceiver();
        // Closes a still-showing loading dialog so it does not outlive the destroyed screen.
        dismissLoadingDialog();
        isDestroyed = true;
        alive = false;
        lifecycleState = STATE_DESTROY;
    }

    private void unregisterLoginReceiver() {
        unregisterReceiver(loginReceiver);
    }

    /**
     * Uses Gravity.CENTER as the default gravity.
     */
    public void showMessage(String message) {
        showMessageWithGravity(message, Gravity.CENTER);
    }

    public void showMessageWithGravity(String message, int gravity) {
        // Does nothing once the screen is destroyed; otherwise it closes the soft keyboard and
        // then shows the toast through the shared ToastHelper.
        if (!isDestroyed) {
            hideKeyboard();
            ToastHelper.getInstance(this).showToast(message);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 2);
    }
    public void showLoading(String message) {
        showLoading(null, message);
    }

    /**
     * Only acts while alive. A null message is replaced by the text_loading string resource before
     * showLoadingDialog is called.
     */
    public void showLoading(String title, String message) {
        if (alive) {
            if(message == null) {
                message =getString(R.string.text_loading);
            }
            showLoadingDialog();
        }
    }
    public boolean isLoading() {
        return loadingDialog != null && loadingDialog.isShowing();
    }
    private LoadingWaitDialog loadingDialog;

    /**
     * A new dialog is built only when there is none or the old one is not showing, so repeated
     * calls while it is visible keep a single dialog. It can be cancelled with back but not by
     * touching outside it.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingWaitDialog(this);
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    protected boolean isUserLoggedIn(){
        // Reads the "is_user_login" preference, and a missing key counts as not logged in.
        return (boolean) PreferenceUtil.getInstance(this).get("is_user_login", false);
    }

    protected boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        // No active network gives null and false; a network that is still connecting counts as
        // available.
        return activeNetInfo != null && activeNetInfo.isConnectedOrConnecting();

    }

    protected WindowManager getWindowManagerService(){
        return ((WindowManager) getSystemService(WINDOW_SERVICE));
    }


    /**
     * A null fragment or negative container id is ignored. The current fragment is hidden in its
     * own transaction before the add, and the new fragment then becomes currentFragment.
     */
    protected void addFragment(int container, Fragment fragment){
        if(fragment == null || container < 0) return;
        if(currentFragment != null) {
            hideFragment(currentFragment);
        }
        getSupportFragmentManager().beginTransaction()
                .add(container, fragment)
                .commit();
        currentFragment = fragment;
    }
    /**
     * Shows an already added fragment and makes it current. If it is already current, it is hidden
     * and then shown again in two separate commits.
     */
    protected void showFragment(Fragment fragment){
        if(fragment == null)return;
        if(currentFragment != null)hideFragment(currentFragment);
        getSupportFragmentManager()
                .beginTransaction()
                .show(fragment)
                .commit();
        currentFragment = fragment;
    }
    /**
     * Clears currentFragment only when the hidden fragment is the current one. Hiding any other
     * fragment leaves it unchanged.
     */
    protected void hideFragment(Fragment fragment){
        if(fragment != null)
            getSupportFragmentManager()
                .beginTransaction()
                .hide(fragment)
                .commit();
        if(currentFragment == fragment)currentFragment = null;
    }
}
