/*
 * Shows a friend-search dialog whose result list is filled from outside. Separate listener classes
 * handle the search button, pull-to-refresh and load-more, and they read and write this fragment's
 * package-private fields (searchInput, lastQuery, friends, hasMore, loadingMore). They call
 * FindBuddyListener, which does the searching and later hands results back through showFriends or
 * appendFriends. Results given through setPendingFriends before the views exist are shown once
 * initViews finishes.
 */
package com.lordalia.xiaoy.remote.activity.im;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;
import com.lordalia.xiaoy.remote.fragment.ActivityAwareDialogFragment;
import com.lordalia.xiaoy.remote.refresh.listener.OnLoadMoreListener;
import com.lordalia.xiaoy.remote.refresh.listener.OnRefreshListener;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerView;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerViewAdapter;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.widget.CircleImageView;
import com.lordalia.xiaoy.remote.widget.GapView;
import com.lordalia.xiaoy.remote.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BuddyFindDialogFragment extends ActivityAwareDialogFragment {

    EditText searchInput;
    public LRecyclerView resultList;
    LRecyclerViewAdapter wrapperAdapter;
    private TextView findButton;
    private LayoutInflater inflater;
    private View divider;
    private List<Friend> pendingFriends;
    FindBuddyListener listener;
    /**
     * Starts empty, so the first non-empty query always counts as new. The click listener skips a
     * query equal to this one, and refresh resends it.
     */
    String lastQuery = "";
    /**
     * Set by showFriends and appendFriends from their more argument; load-more requests go out
     * only while it is true.
     */
    boolean hasMore;

    List<Friend> friends = new ArrayList<>();
    /**
     * Set by the refresh listener before it resends the search; the next showFriends or
     * appendFriends clears it and calls refreshComplete.
     */
    boolean loadingMore = false;
    private OnLoadMoreListener loadMoreListener = new BuddyFindLoadMoreListener(this);
    private OnRefreshListener refreshListener = new BuddyFindRefreshListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        Window window = getDialog().getWindow();
        View root = inflater.inflate(R.layout.dialog_fragment_buddy_find, (ViewGroup) window.findViewById(android.R.id.content), false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width is six sevenths of the smaller screen side, using integer division: for 1080
        // pixels, 6480 / 7 gives 925.
        window.setLayout(Yremote2Application.screenMinPixels * 6 /7, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews(root);
        return root;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.myDialogTheme);
        dialog.setCancelable(true);
        return dialog;
    }

    private void initViews(View content) {
        this.searchInput = (EditText) content.findViewById(R.id.edtContent);
        findButton = (TextView) content.findViewById(R.id.tvFind);
        this.divider = content.findViewById(R.id.divider);

        this.resultList = (LRecyclerView) content.findViewById(R.id.lRecyclerView);
        FindBuddyAdapter normalAdapter = new FindBuddyAdapter();
        wrapperAdapter = new LRecyclerViewAdapter(normalAdapter);
        resultList.setRefreshHeader(new GapView(getContext()));

        resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        resultList.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        resultList.setOnRefreshListener(refreshListener);
        resultList.setOnLoadMoreListener(loadMoreListener);

        resultList.setAdapter(wrapperAdapter);
        findButton.setOnClickListener(new BuddyFindClickListener(this));
        // Runs last because showFriends needs wrapperAdapter and resultList to be set already.
        applyPendingFriends();
    }

    /**
     * Only stores the list; it is shown only if this is called before the views are created,
     * because applyPendingFriends runs only from initViews.
     */
    public void setPendingFriends(List<Friend> pendingFriends) {
        this.pendingFriends = pendingFriends;
    }

    private void applyPendingFriends() {
        if (pendingFriends != null) {
            showFriends(pendingFriends, false);
        }
    }

    class FindBuddyViewHolder extends RecyclerView.ViewHolder {

        View itemRoot;
        CircleImageView avatar;
        TextView nickName;

        public FindBuddyViewHolder(View itemView) {
            super(itemView);
            this.itemRoot = itemView;
            this.avatar = (CircleImageView) itemView.findViewById(R.id.civHead);
            this.nickName = (TextView ) itemView.findViewById(R.id.tvNickName);
            itemView.setClickable(true);
        }
    }

    /**
     * Copies the given items into its own list, replacing what was shown. When more is false the
     * list is told no further pages exist. If a refresh was pending, the flag is cleared and
     * refreshComplete is called with 20.
     */
    public void showFriends(List<Friend> friends, boolean more) {
        Logger.getInstance().debug("friends-->" +friends.size());
        this.hasMore = more;
        this.friends.clear();
        this.friends.addAll(friends);
        wrapperAdapter.notifyDataSetChanged();
        if (!more) resultList.setNoMore(true);
        if (loadingMore) {
            loadingMore = false;
            resultList.refreshComplete(20);
        }
    }

    /**
     * Adds a page to the end of the current list; unlike showFriends it never calls setNoMore, so
     * only hasMore stops later load-more calls.
     */
    public void appendFriends(List<Friend> friends, boolean more) {
        this.hasMore = more;
        if (loadingMore) {
            loadingMore = false;
            resultList.refreshComplete(20);
        }
        this.friends.addAll(friends);
        wrapperAdapter.notifyDataSetChanged();
    }

    public class FindBuddyAdapter extends RecyclerView.Adapter {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((FindBuddyViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public FindBuddyViewHolder createHolder(ViewGroup parent, int viewType) {
           return  new FindBuddyViewHolder(inflater.inflate(R.layout.view_find_buddy_item, parent, false));
        }

        public void bindHolder(final FindBuddyViewHolder holder, int position) {
            // Each row's click listener holds its own Friend, so a tap reports the friend bound at
            // that time.
            final Friend fiend = friends.get(position);
            holder.nickName.setText(fiend.getNickName());
            ImageLoader.loadImageWithFallbackTarget(getContext(), fiend.getHeadImg(), holder.avatar, R.mipmap.icon_wanzhe, R.mipmap.icon_wanzhe);
            holder.itemRoot.setOnClickListener(new BuddyItemClickListener(BuddyFindDialogFragment.this,fiend));
        }

        @Override
        public int getItemCount() {
            return friends.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Stops further load-more requests until showFriends or appendFriends is called again with
     * more set.
     */
    public void resetHasMore() {
        this.hasMore = false;
    }

    /**
     * Calls the listener without a null check, so setListener must have run before the list can
     * trigger load-more.
     */
    final void loadMore() {
        listener.onLoadMore();
    }

    public void setListener(FindBuddyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The host implements these: onSearch for a new or refreshed query, onFriendSelected for a row
     * tap, and onLoadMore for the next page.
     */
    public interface FindBuddyListener {
        void onSearch(String str);
        void onFriendSelected(Friend friend);
        void onLoadMore();
    }
}
