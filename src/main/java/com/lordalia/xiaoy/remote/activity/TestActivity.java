/*
 * Screen with one public click handler that shows a LoadingWaitDialog. showLoadingDialog overrides
 * the base version and builds a new dialog only when none exists or the last one is no longer
 * showing.
 */
package com.lordalia.xiaoy.remote.activity;

import android.os.Bundle;
import android.view.View;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.widget.LoadingWaitDialog;

public class TestActivity extends BaseActivity {

    private LoadingWaitDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

    /**
     * Public, void and taking a View: the form a layout onClick attribute requires.
     */
    public void onclick(View view) {
        showLoadingDialog();

    }

    @Override
    public void showLoadingDialog() {
        if (progressDialog == null || !progressDialog.isShowing()){
            progressDialog = new LoadingWaitDialog(this);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }
}
