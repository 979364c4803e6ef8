/*
 * Handles a tap on a remark's like area. If the stored login flag is false it opens the login
 * screen. Otherwise it sends a like for the remark's id through the adapter's presenter. A
 * LikeCallback bound to this row is given to that presenter.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.content.Intent;
import android.view.View;

import com.lordalia.xiaoy.remote.activity.LoginActivity;
import com.lordalia.xiaoy.remote.domain.entity.article.RemarkInfo;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

class LikeClickListener implements View.OnClickListener {
    final RemarkAdapter adapter;
    final RemarkInfo remark;
    final RemarkAdapter.ViewHolder holder;
    LikeClickListener(RemarkAdapter remarkAdapter, RemarkInfo remark,
                             RemarkAdapter.ViewHolder viewHolder) {

        this.adapter = remarkAdapter;
        this.remark = remark;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        Logger.log("onClick", "likebutton..............clicked");
        // A missing preference defaults to false, so no stored value counts as logged out.
        Boolean isLogin = (Boolean) PreferenceUtil.getInstance(adapter.context).get("is_user_login", false);
        // Opening the login screen returns early, so the like request below is only sent when
        // logged in.
        if (!isLogin) {
            Intent intent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(intent);
            return;
        }

        adapter.likePresenter.addRemarkLikes(remark.getId());
        // The presenter is shared by all rows. The callback set here carries this listener's
        // remark and holder, which LikeCallback updates.
        adapter.likePresenter.setCallback(new LikeCallback(this));


    }
}
