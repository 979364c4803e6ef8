/*
 * Reload button handler for the social fragment: it shows a loading indicator, then after 500 ms
 * runs a reload of the phone friend list.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

class ReloadClickListener implements View.OnClickListener
{
    final SocialContactFragment fragment;

    ReloadClickListener(SocialContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.showLoading("加载中...");
        fragment.btnReload.postDelayed(new ReloadRunnable(this), 500L);
    }
}
