/*
 * Shows the friend list in a RecyclerView, each row being a swipe-menu layout with an avatar and a
 * nickname. Binding wires a tap on the row's content area to open a private chat, and wires the
 * row's delete button to a listener that calls showDeleteDialog. The dialog's confirm listener
 * then edits the friends list and calls back through actionListener and fragment. Those fields and
 * context are package-private so the click listeners can reach them. The list is held by
 * reference, and setFriends does not refresh the view by itself.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.activity.im.BuddyInfoDialogFragment;
import com.lordalia.xiaoy.remote.activity.im.BuddyListFragment;
import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.widget.SwipeMenuLayout;

import java.util.List;

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.FriendViewHolder> {
    /**
     * Receives the deletion report from the confirm dialog; while it is null the delete button
     * does nothing.
     */
    BuddyInfoDialogFragment.OnAddFriendListener actionListener;
    protected Context context;
    /**
     * Lets the host close any other open swipe menu whenever a row is bound.
     */
    private SwipeMenuListener swipeMenuListener;
    protected LayoutInflater inflater;
    /**
     * Gets setHasFriends(false) once the last friend has been deleted.
     */
    BuddyListFragment fragment;


    protected List<Friend> friends;

    public FriendListAdapter(Context context, List<Friend> friends) {
        this.context = context;
        this.friends = friends;
        inflater = LayoutInflater.from(context);
    }

    public void setAddFriendListener(BuddyInfoDialogFragment.OnAddFriendListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setFragment(BuddyListFragment fragment) {
        this.fragment = fragment;
    }

    public FriendListAdapter setFriends(List<Friend> friends) {
        this.friends = friends;
        return this;
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bubby_swipe, parent, false);
        return new FriendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FriendViewHolder holder, final int position) {
        // The bind-time position is used only to fetch the friend; the delete path reads the
        // holder's current position instead.
        final Friend friend = friends.get(position);

        holder.nameView.setText(friend.getNickName());


        holder.contentView.setOnClickListener(new PrivateChatClickListener(this, friend));
        ImageLoader.loadImageWithFallbackTarget(context, friend.getHeadImg(),
                holder.avatarView, R.mipmap.icon_wanzhe, R.mipmap.icon_wanzhe);

        // The cast relies on the root view of item_bubby_swipe being a SwipeMenuLayout.
        SwipeMenuLayout itemView = (SwipeMenuLayout) holder.itemView;

        // The row being bound is passed in as the menu to leave alone.
        if (swipeMenuListener != null)
            swipeMenuListener.closeOtherMenus(itemView);

        View btnDel = holder.itemView.findViewById(R.id.btnDel);
        btnDel.setOnClickListener(new DeleteFriendClickListener(this, itemView, friend, holder));
    }

    public void setActionListener(SwipeMenuListener swipeMenuListener) {
        this.swipeMenuListener = swipeMenuListener;
    }

    public interface SwipeMenuListener {
        void closeOtherMenus(SwipeMenuLayout ignoreMenu);
    }

    /**
     * Builds and shows a confirmation dialog for deleting one friend. Cancel only dismisses it;
     * confirm removes the friend at position and reports the deletion.
     */
    void showDeleteDialog(final Friend friend, final int position) {


        final Dialog dialog = new Dialog(context, R.style.Dialog_Style);

        View view = inflater.inflate(R.layout.dialog_del_buddy, null);

        TextView tv_label = (TextView) view.findViewById(R.id.tv_label);
        TextView tv_update = (TextView) view.findViewById(R.id.tv_update);

        TextView btnCancel = (TextView) view.findViewById(R.id.button_cancel);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(new DialogCancelClickListener(this, dialog));

        TextView btnConfirm = (TextView) view.findViewById(R.id.button_update);
        tv_label.setText("删除提示");
        tv_update.setText("将好友打入冷宫？");
        btnConfirm.setText("确认");
        btnConfirm.setOnClickListener(new DeleteConfirmClickListener(this, position, friend, dialog));

        //设置参数
        dialog.getWindow().setLayout(Yremote2Application.screenMinPixels * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The window width was set just above to six sevenths of
        // Yremote2Application.screenMinPixels, for example 1080 × 6 / 7 = 925 pixels after integer
        // division; the height wraps the content.
        dialog.setContentView(view);
        // Back press and taps outside the dialog close it without deleting, the same as cancel.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to bind from it.
        return friends != null ? friends.size() : 0;
    }

    /**
     * Caches the name, avatar and clickable content views, looked up once for each inflated row.
     */
    public static class FriendViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        View contentView;

        public FriendViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvCity);
            avatarView = (ImageView) itemView.findViewById(R.id.ivAvatar);
            contentView = itemView.findViewById(R.id.content);
        }

    }
}
