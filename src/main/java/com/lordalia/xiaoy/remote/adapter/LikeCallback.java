/*
 * Applies the result of a like request to one remark row. On success it marks the remark clicked,
 * shows the liked icon, raises the displayed count by one and plays the scale animation. On
 * failure or a repeated like it only shows a toast.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.widget.Toast;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.presenter.NewsDetailPresenter;

class LikeCallback implements NewsDetailPresenter.RemarkLikeCallback {
    final LikeClickListener clickListener;
    LikeCallback(LikeClickListener likeClickListener) {
        this.clickListener = likeClickListener;
    }

    @Override
    public void onLikeSuccess() {
        // Setting isClicked keeps a rebind consistent, since getView then shows the server count
        // plus one.
        clickListener.remark.isClicked = true;
        clickListener.holder.likeIcon.setImageResource(R.drawable.icon_like);
        // The count is parsed from the TextView text, so it must hold a plain integer or parseInt
        // throws. For example, "7" becomes "8".
        int count = Integer.parseInt(clickListener.holder.likeCount.getText().toString());
        clickListener.holder.likeCount.setText(count + 1 + "");
        //播放点赞变大动画

        clickListener.adapter.playLikeAnimation(clickListener.holder.likeIcon);
    }

    @Override
    public void onLikeFailed() {

        Toast.makeText(Yremote2Application.getApp(),"服务器正忙，请稍后再试",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onRepeatLike() {

        Toast.makeText(Yremote2Application.getApp(),"已经点过赞了哦",Toast.LENGTH_SHORT).show();

    }
}
