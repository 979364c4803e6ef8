/*
 * Handles the main info result for MainActivity. On data, it builds the main views; if a network
 * error fragment exists, it dismisses and hides that fragment and shows the container again. After
 * any onNext it clears the retry flag, closes the loading dialog and loads daily rewards. On error
 * it shows a message only for network errors, then clears the flag and closes the dialog.
 */
package com.lordalia.xiaoy.remote.activity;

import android.accounts.NetworkErrorException;
import android.view.View;

import com.lordalia.xiaoy.remote.domain.entity.home.MainInfo;

import rx.Subscriber;

class MainInfoSubscriber extends Subscriber<MainInfo> {
    final MainInfoLoadRunnable runnable;

    MainInfoSubscriber(MainInfoLoadRunnable runnable) {
        this.runnable = runnable;

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof NetworkErrorException) {
            runnable.activity.showMessage("加载数据失败");
        }

        runnable.activity.getRetryPending = false;
        runnable.activity.dismissLoadingDialog();

    }

    @Override
    public void onNext(MainInfo mainInfoBean) {
        // A null payload skips the view setup but still runs the cleanup and the daily rewards
        // load below.
        if (mainInfoBean != null && mainInfoBean instanceof MainInfo) {
            runnable.activity.setupMainViews(mainInfoBean);

            if (runnable.activity.netErrorFragment != null) {
                runnable.activity.netErrorFragment.onDismiss();
                runnable.activity.getSupportFragmentManager().beginTransaction().hide(runnable.activity.netErrorFragment).commit();
                runnable.activity.mh_container.setVisibility(View.VISIBLE);
            }
        }

        runnable.activity.getRetryPending = false;
        runnable.activity.dismissLoadingDialog();
        runnable.activity.loadDailyRewards();

    }
}
