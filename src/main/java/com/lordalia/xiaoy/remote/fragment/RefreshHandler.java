/*
 * A handler that redraws the community list through the wrapping adapter when a message arrives.
 * It acts only if the message's what equals the fragment's current page, so a message sent for
 * another page changes nothing.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final CommunityListFragment fragment;

    RefreshHandler(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == fragment.currentPage && fragment.adapter != null) {
            fragment.wrapperAdapter.notifyDataSetChanged();
        }
    }
}
