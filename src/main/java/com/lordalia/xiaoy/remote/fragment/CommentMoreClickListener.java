/*
 * Toggles whether a community post shows all of its comments by flipping commentMore on its
 * CommunityInfo. It then sends the fragment's handler a message whose what is the fragment's
 * currentPage.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.os.Message;
import android.view.View;

import com.lordalia.xiaoy.remote.domain.entity.community.CommunityInfo;

class CommentMoreClickListener implements View.OnClickListener {
    final CommunityListFragment.CommunityAdapter adapter;
    final CommunityInfo info;

    CommentMoreClickListener(CommunityListFragment.CommunityAdapter adapter, CommunityInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        //                点击之后展开所有评论或者收起评论
        info.setCommentMore(!info.isCommentMore());
        // Message.obtain takes a pooled message. The handler receives the current page number as
        // what, not a fixed code.
        Message message = Message.obtain();
        message.what = adapter.fragment.currentPage;
        adapter.fragment.handler.sendMessage(message);
    }
}
