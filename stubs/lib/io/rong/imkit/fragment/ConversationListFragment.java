// Stand-in for the Rong IM kit's io.rong.imkit.fragment.ConversationListFragment (the chat service
// is not available here): the in-process conversations, of the types named in its "rong://" URI,
// as a plain list of the other side's name and the latest message; a tap opens the conversation.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private Uri uri;
    private final List<Conversation> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    /** rong://<package>/conversationlist?<type name>=<aggregate>&...; each type named is listed. */
    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = shown.get(position);
                RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                        conversation.getTargetId(), nameOf(conversation));
            }
        });
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Shown again as a pager's page: the list is read anew. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && adapter != null) refresh();
    }

    private void refresh() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                shown.clear();
                for (Conversation conversation : conversations) {
                    // Only whether the type's parameter is present counts, and its value is
                    // ignored. In the Rong kit, "true" folds all conversations of that type into
                    // one row, whereas here each conversation keeps its own row either way.
                    if (uri == null || uri.getQueryParameter(conversation.getConversationType().getName()) != null) {
                        shown.add(conversation);
                    }
                }
                show();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    public void onEventMainThread(Event.ConversationRemoveEvent event) {
        for (int i = shown.size() - 1; i >= 0; i--) {
            Conversation conversation = shown.get(i);
            if (conversation.getConversationType() == event.getType() && conversation.getTargetId().equals(event.getTargetId())) {
                shown.remove(i);
            }
        }
        show();
    }

    private void show() {
        if (adapter == null) return;
        adapter.clear();
        for (Conversation conversation : shown) {
            MessageContent latest = conversation.getLatestMessage();
            adapter.add(latest == null ? nameOf(conversation) : nameOf(conversation) + "\n" + latest);
        }
    }

    private static String nameOf(Conversation conversation) {
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        return user != null && user.getName() != null ? user.getName() : conversation.getTargetId();
    }
}
