/*
 * Result callback for the IM client's conversation list that prunes private conversations whose
 * target is absent from the given friend list. For each pruned conversation it tells the
 * conversation fragment to drop it from view. It then asks the IM client to remove the
 * conversation and clear its messages, and the results of those two requests go to the two child
 * callbacks. The fragment's loading indicator is dismissed both on success and on error.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;

import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Iterator;
import java.util.List;

class ConversationListCallback extends RongIMClient.ResultCallback
{
    final SocialContactFragment fragment;
    /**
     * Friend entries whose ids are compared with each private conversation's target id.
     */
    final List friends;

    ConversationListCallback(SocialContactFragment fragment, List list)
    {
        this.fragment = fragment;
        this.friends = list;
    }

    @Override
    public void onSuccess(Object obj)
    {
        onConversationsLoaded((List) obj);
    }

    // Removes private conversations whose target is not in the friend list.
    public void onConversationsLoaded(List<Conversation> list)
    {
        // A null or empty result only logs, then still reaches the dismissal of the loading
        // indicator.
        if (list == null || list.size() == 0)
        {
            if (list == null)
            {
                LogHelper.error("会话  数据   条数 conversations.size = 为null");
            } else if (list.size() == 0)
            {
                LogHelper.error("会话  数据   条数 conversations.size = 为0");
            }
        } else
        {
            LogHelper.error("会话  数据   条数 conversations.size = " + list.size());
            for (int i = 0; i < list.size(); i++)
            {
                Conversation conversation = list.get(i);
                // Only private conversations are checked; group and other types are never pruned.
                if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE))
                {
                    String targetId = conversation.getTargetId();
                    // Stays true until a friend with the same id turns up; e.g. target "42" with
                    // friends "7" and "42" clears it on the second entry and stops the scan.
                    boolean flag = true;
                    Iterator it = friends.iterator();
                    while (true)
                    {
                        if (!it.hasNext())
                        {
                            break;
                        }
                        if (((Friend) it.next()).getId().equals(targetId))
                        {
                            flag = false;
                            break;
                        }
                    }
                    if (flag)
                    {
                        // The view is updated first, before the asynchronous remove and clear
                        // requests go out.
                        fragment.conversationFragment.onEventMainThread(new Event.ConversationRemoveEvent(Conversation.ConversationType.PRIVATE, targetId));
                        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new DeleteConversationCallback(this));
                        RongIMClient.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, targetId, new ClearMessagesCallback(this));
                    }
                }
            }
        }
        fragment.dismissLoading();
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode)
    {
        // Errors are logged, and loading is dismissed.
        LogHelper.error("RongIMClient.ErrorCode errorCode = " + errorCode.getMessage());
        fragment.dismissLoading();
    }
}
