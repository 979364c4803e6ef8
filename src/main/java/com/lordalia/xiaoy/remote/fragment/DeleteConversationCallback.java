/*
 * Callback for removing one conversation, created by the conversation list callback for each
 * conversation it prunes; success casts the result to Boolean and logs it, and errors are ignored.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.data.utils.LogHelper;

import io.rong.imlib.RongIMClient;

class DeleteConversationCallback extends RongIMClient.ResultCallback
{
    final ConversationListCallback parent;

    DeleteConversationCallback(ConversationListCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object obj)
    {
        onConversationDeleted((Boolean) obj);
    }

    public void onConversationDeleted(Boolean bool)
    {
        LogHelper.error("删除会话这条消息 成功");
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode)
    {
    }
}
