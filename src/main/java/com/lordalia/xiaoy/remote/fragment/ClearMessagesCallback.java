/*
 * Callback for clearing one conversation's messages, created by the conversation list callback for
 * each conversation it prunes; success casts the result to Boolean and logs it, and errors are
 * ignored.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.data.utils.LogHelper;

import io.rong.imlib.RongIMClient;

class ClearMessagesCallback extends RongIMClient.ResultCallback
{
    final ConversationListCallback parent;

    ClearMessagesCallback(ConversationListCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object obj)
    {
        onMessagesCleared((Boolean) obj);
    }

    public void onMessagesCleared(Boolean bool)
    {
        LogHelper.error("删除这条会话的全部消息 成功");
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode)
    {
    }
}
