/*
 * Lists feedback messages in two row styles: entries with feedBackType 1 use the server reply
 * layout, and all others use the user's own layout. getItemViewType turns the type into a ViewType
 * ordinal, onCreateViewHolder inflates the matching layout and remembers the context, and
 * onBindViewHolder fills it. User rows show the phone user read at construction and a hint line
 * driven by the entry's status. Message content is URL-decoded as UTF-8 before display.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.feedback.FeedBack;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.PhoneUser;
import com.lordalia.xiaoy.remote.utils.ImageLoader;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class FeedBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FeedBack> feedBacks;
    /**
     * Read once in the constructor, so a user who logs in or changes later is not seen until a new
     * adapter is made.
     */
    PhoneUser currentUser;

    private Context context;
    public FeedBackAdapter() {
        this.currentUser = Yremote2Application.getApp().getPhoneUser();
    }

    public void setFeedBacks(List<FeedBack> feedBacks) {
        this.feedBacks = feedBacks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Saved for image loading in onBindViewHolder, which runs only after a holder has been
        // created.
        this.context = parent.getContext();
        if (viewType == ViewType.FEEDBACK_FROMSERVER.ordinal()) {
            // Inflated with no parent, so the row root's own layout_ attributes are not applied
            // and RecyclerView supplies default layout params.
            View view = View.inflate(parent.getContext(), R.layout.item_feedback_fromserver, null);
            holder = new FromServerViewHolder(view);
        } else if (viewType == ViewType.FEEDBACK_MINE.ordinal()) {
            View view = View.inflate(parent.getContext(), R.layout.item_feedback_mine, null);
            holder = new MineViewHolder(view);
        }
        // Stays null only for a view type other than the two ordinals, which getItemViewType never
        // returns.
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeedBack feedBack = feedBacks.get(position);
        if (getItemViewType(position) == ViewType.FEEDBACK_FROMSERVER.ordinal()) {
            // Decoding turns %XX escapes and '+' into characters, so "a+b%21" shows "a b!". The
            // UTF-8 charset is always supported; if the catch ever ran, the view would keep its
            // recycled text.
            try {
                ((FromServerViewHolder) holder).tvContent.setText(URLDecoder.decode(feedBack.content, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            if (currentUser != null) {
                if (!TextUtils.isEmpty(currentUser.getHeadImg()) && currentUser.getHeadImg().length() > 0) {
                    ImageLoader.loadImage(context, currentUser.getHeadImg(), ((MineViewHolder) holder).mineIcon);
                }
                // With no nickname, or no current user at all, the name falls back to the fixed
                // label.
                if (!TextUtils.isEmpty(currentUser.getNickName())) {
                    ((MineViewHolder) holder).userName.setText(currentUser.getNickName());
                } else {
                    ((MineViewHolder) holder).userName.setText("我");
                }
            } else {
                ((MineViewHolder) holder).userName.setText("我");
            }
            try {
                ((MineViewHolder) holder).tvContent.setText(URLDecoder.decode(feedBack.content, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Status 0 hides the hint, and 1 and 2 show a failure or an in-progress text. Any
            // other value leaves the hint as the recycled holder last had it.
            switch (feedBack.status) {
                case 0:
                    ((MineViewHolder) holder).tvHint.setVisibility(View.GONE);
                    break;
                case 1:
                    ((MineViewHolder) holder).tvHint.setVisibility(View.VISIBLE);
                    ((MineViewHolder) holder).tvHint.setText("发送失败");
                    break;
                case 2:
                    ((MineViewHolder) holder).tvHint.setVisibility(View.VISIBLE);
                    ((MineViewHolder) holder).tvHint.setText("正在发送...");
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only feedBackType 1 counts as a server reply; any other value, including 0, is the
        // user's own message.
        if (feedBacks.get(position).feedBackType == 1) {
            return ViewType.FEEDBACK_FROMSERVER.ordinal();
        } else {
            return ViewType.FEEDBACK_MINE.ordinal();
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before setFeedBacks is called, gives 0 rows; setFeedBacks itself does
        // not notify the RecyclerView.
        return feedBacks == null ? 0 : feedBacks.size();
    }

    class FromServerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.content)
        TextView tvContent;

        public FromServerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class MineViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.content)
        TextView tvContent;
        @Bind(R.id.text_hint)
        TextView tvHint;
        @Bind(R.id.sdv_icon)
        ImageView mineIcon;
        @Bind(R.id.user_name)
        TextView userName;

        public MineViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The ordinal is used as the view type code, 0 for server replies and 1 for the user's own.
     * Reordering the constants changes the codes on both sides together.
     */
    public enum ViewType {
        FEEDBACK_FROMSERVER,
        FEEDBACK_MINE
    }

}
