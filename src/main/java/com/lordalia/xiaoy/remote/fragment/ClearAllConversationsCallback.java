/*
 * Result callback for clearing all conversations through the IM client: a success only writes a
 * log line, and errors are ignored.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.data.utils.LogHelper;

import io.rong.imlib.RongIMClient;

class ClearAllConversationsCallback extends RongIMClient.ResultCallback
{
    final SocialContactFragment fragment;

    ClearAllConversationsCallback(SocialContactFragment fragment)
    {
        this.fragment =  fragment;
    }

    @Override
    public void onSuccess(Object obj)
    {
        LogHelper.error("清空所有会话列表 成功");
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode)
    {
    }
}
