/*
 * Shared base for the app's fragments: it keeps the host context and an attached flag, and the
 * toast, keyboard and showLoadingDialog helpers check that flag before touching the activity.
 * Page-start and page-end analytics events go out from onResume and onPause under pageName.
 * Dependencies come from the host activity, which must implement Supplier. One Toast is reused,
 * and at most one loading dialog is tracked at a time and dismissed in onDestroy.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.core.Supplier;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.lordalia.xiaoy.remote.widget.LoadingWaitDialog;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends TakePhoteBaseFragment {
    protected Context context;
    private LoadingWaitDialog loadingDialog;
    private Toast toast;
    public String pageName;

    public BaseFragment() {
        // Taken from the runtime class, so a subclass such as DevicesFragment reports its own
        // simple name to analytics, not BaseFragment.
        this.pageName = getClass().getSimpleName();
    }

    @Override
    protected <T> T getHostComponent(Class<T> componentType) {
        // The host activity must implement Supplier; its get2() result is cast to the requested
        // type, and a mismatch throws ClassCastException.
        return componentType.cast(((Supplier) getActivity()).get2());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null bundle means the fragment is being recreated from saved state, and it removes
        // itself instead of being shown again.
        if (savedInstanceState != null) {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    /**
     * Default of false; subclasses can override it to return true.
     */
    public boolean isHandlingBack() {
        return false;
    }

    /**
     * Set in onAttach and cleared in onDetach; while it is false the toast, keyboard and
     * showLoadingDialog helpers do nothing.
     */
    private boolean isAttached;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
        isAttached = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        isAttached = false;
    }

    public void showToast(String message) {
        showToast(message, Gravity.CENTER);
    }

    public void showToast(String message, int gravity) {
        if (isAttached) {
            hideKeyboard();
            // The Toast is made once with empty text and kept, so each later call only updates the
            // same toast's gravity and text before showing it.
            if (toast == null) {
                toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
            }
            toast.setGravity(gravity, 0, 0);
            toast.setText(message);
            toast.show();
        }
    }

    public void hideKeyboard() {
        Activity activity = getActivity();
        if (isAttached && activity != null) {
            InputMethodManager nputManager = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The decor view's application window token identifies the window whose keyboard is
            // hidden; HIDE_NOT_ALWAYS leaves a keyboard shown with SHOW_FORCED open.
            nputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getApplicationWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard(View view) {
        FragmentActivity activity = getActivity();
        if (isAttached && activity != null) {
            InputMethodManager manger = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            manger.showSoftInput(view, 0);
        }
    }

    public void showLoading(String message) {
        showLoadingDialog(null, message);
    }

    public void showLoadingDialog(String title, String message) {
        if (isAttached) {
            if (message == null) {
                message = getString(R.string.text_loading);
            }
            displayLoadingDialog();
        }
    }

    public void displayLoadingDialog() {
        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated calls while it is up do not stack dialogs; back cancels it, a touch outside
        // does not.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingWaitDialog(getContext());
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
        }
    }

    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the fragment.
        dismissLoading();
        super.onDestroy();
    }

    protected boolean isUserLoggedIn() {
        // Reads the stored login flag, which is false when it has never been saved.
        return (boolean) PreferenceUtil.getInstance(getContext()).get("is_user_login", false);
    }

    protected int getScreenHeight() {
        // Needs an attached activity; the result is the default display's height in pixels.
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
