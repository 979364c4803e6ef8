/*
 * Shows the user's friends in a RecyclerView with a side IndexBar and TitleItemDecoration headers.
 * Friend data arrives through setFriends, addFriend or a local broadcast. Each of these goes
 * through refreshViews, which publishes the list to the application object and rebinds the
 * adapter, index bar and title decoration, and then shows or hides the empty tip. The first time
 * the page becomes visible to the user, it asks the presenter to load the phone friend list.
 */
package com.lordalia.xiaoy.remote.activity.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.TitleItemDecoration;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.adapter.FriendListAdapter;
import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;
import com.lordalia.xiaoy.remote.fragment.BaseFragment;
import com.lordalia.xiaoy.remote.presenter.SocialContactPresenter;
import com.lordalia.xiaoy.remote.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BuddyListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private List<Friend> friends = new ArrayList<>();
    private FrameLayout container;
    private LinearLayout noFriendTip;
    private TextView addFriendButton;
    FriendListAdapter adapter;
    private IndexBar indexBar;
    private TextView sideBarHint;
    private LinearLayoutManager layoutManager;
    private TitleItemDecoration titleDecoration;
    private int hintShownCount;
    private SocialContactPresenter presenter;
    private FriendsRefreshReceiver friendsReceiver;
    /**
     * Must be set through setAddFriendListener before onCreateView, because the adapter receives
     * it only when it is created there.
     */
    private BuddyInfoDialogFragment.OnAddFriendListener itemListener;
    OnBuddyListActionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content = inflater.inflate(R.layout.activity_buddy_list, container, false);
        this.container = (FrameLayout) content.findViewById(R.id.fl_container);
        View space = content.findViewById(R.id.space);
        space.setOnClickListener(new BuddyListClickListener(this));
        recyclerView = (RecyclerView) content.findViewById(R.id.rv);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        noFriendTip = (LinearLayout) content.findViewById(R.id.llNoFriendTip);
        addFriendButton = (TextView) content.findViewById(R.id.btnAddFriend);
        addFriendButton.setOnClickListener(new BuddyListMenuClickListener(this));
        adapter = new FriendListAdapter(getActivity(), friends);
        adapter.setAddFriendListener(itemListener);
        adapter.setFragment(this);
        recyclerView.setAdapter(adapter);
        // Receives the initial list object. refreshViews later hands it each new list, because
        // setFriends and the receiver replace the reference.
        titleDecoration = new TitleItemDecoration(getActivity(), friends);
        recyclerView.addItemDecoration(titleDecoration);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        sideBarHint = (TextView) content.findViewById(R.id.tvSideBarHint);
        indexBar = (IndexBar) content.findViewById(R.id.indexBar);
        // Unregisters any receiver from an earlier view creation, so repeated onCreateView calls
        // do not leave two receivers for the same action.
        if (friendsReceiver != null) {
            Yremote2Application.getApp().unregisterLocalReceiver(friendsReceiver);
        }
        Yremote2Application.getApp().registerLocalReceiver(new IntentFilter("REFRESH_BUDDYLIST_FRAGMENT"), friendsReceiver = new FriendsRefreshReceiver());
        return content;
    }

    public void setPresenter(SocialContactPresenter presenter) {
        this.presenter = presenter;
    }

    public void setItemListener(OnBuddyListActionListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so that list becomes the one
     * shared with the application and the adapter. The views must already exist, because
     * refreshViews and setHasFriends touch them.
     */
    public void setFriends(List<Friend> friends) {
        this.friends = friends;
        refreshViews();
        setHasFriends(this.friends.size() != 0);
    }

    /**
     * Adds to whichever list is current: the caller's list from setFriends, or the application's
     * list taken by the receiver.
     */
    public void addFriend(Friend friend) {
        friends.add(friend);
        refreshViews();
        setHasFriends(friends.size() != 0);
    }

    /**
     * True hides the empty tip and false shows it.
     */
    public void setHasFriends(boolean hasFriends) {
        if (hasFriends) {
            noFriendTip.setVisibility(View.GONE);
        } else {
            noFriendTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands the same list object to the application, the adapter, the index bar and the title
     * decoration, so all four work from one list.
     */
    private void refreshViews() {
        Yremote2Application.getApp().setFriends(friends);
        adapter.setFriends(friends);
        adapter.notifyDataSetChanged();
        indexBar.setmPressedShowTextView(sideBarHint)//设置HintTextView
                .setNeedRealIndex(false)
                .setmLayoutManager(layoutManager)//设置RecyclerView的LayoutManager
                .setmSourceDatas(friends)
                .invalidate();
        titleDecoration.setmDatas(friends);
    }

    public void setAddFriendListener(BuddyInfoDialogFragment.OnAddFriendListener listener) {
        itemListener = listener;
    }

    public interface OnBuddyListActionListener {
        void onAction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver registered in onCreateView is removed only here, not when the view is
        // destroyed. The check in onCreateView covers a view being created again.
        Yremote2Application.getApp().unregisterLocalReceiver(friendsReceiver);
    }

    private class FriendsRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Takes the app-wide list and rebinds the adapter, index bar and title decoration.
            friends = Yremote2Application.getApp().getFriends();
            refreshViews();
            setHasFriends(friends.size() != 0);
        }
    }

    /**
     * Target 0 always ends in smoothScrollToPosition(0). Either 0 is at or above the first visible
     * row, or the list is empty, both positions are -1, and the last branch runs.
     */
    public void scrollToTop() {
        scrollToPosition(layoutManager, recyclerView, 0);
    }

    /**
     * A target at or above the first visible row, or below the last visible row, uses
     * smoothScrollToPosition. A visible target is scrolled by its child's top offset, so it lands
     * at the top. Example: first 3, last 8 and target 5 give child index 2, and the list scrolls
     * by that child's top.
     */
    public void scrollToPosition(LinearLayoutManager linearLayoutManager, RecyclerView recyclerView, int targetPosition) {

        int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        if (targetPosition <= firstPosition) {
            recyclerView.smoothScrollToPosition(targetPosition);
        } else if (targetPosition <= lastPosition) {
            int movePosition = targetPosition - firstPosition;
            int top = recyclerView.getChildAt(movePosition).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            recyclerView.smoothScrollToPosition(targetPosition);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The counter stops loadPhoneFriendList from running again after the first time the page is shown.
        // The presenter must be set before then.
        if (isVisibleToUser && hintShownCount == 0) {
            presenter.loadPhoneFriendList();
            hintShownCount++;
        }
    }
}
