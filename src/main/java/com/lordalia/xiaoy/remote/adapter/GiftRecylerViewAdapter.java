/*
 * Feeds a GiftList into a RecyclerView, one row per gift, showing its picture, name, remaining
 * count and validity range, plus action buttons chosen by the gift's status. A holder is created
 * once per inflated row and rebound as rows scroll, so bindGiftHolder resets every view state it
 * may have changed for an earlier gift. Clicks on the row and its three buttons go to per-holder
 * listener objects that receive the holder and this adapter. The caller supplies an
 * OnGiftActionListener through setListener. setGiftList only swaps the reference and does not
 * notify the RecyclerView itself.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.content.Context;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.model.Gift;
import com.lordalia.xiaoy.remote.model.GiftList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

public class GiftRecylerViewAdapter extends RecyclerView.Adapter {
    /**
     * Read once in the constructor from the default shared preferences, with an empty string when
     * no id is stored, so later changes to the stored value are not seen by this adapter.
     */
    private final String currentUserId;
    private Timer timer;
    private boolean refreshing = false;
    private Handler handler = new GiftCountdownHandler(this);
    GiftList giftList;
    private Context context;
    /**
     * Stays null until setListener is called.
     */
    OnGiftActionListener listener;
    public void setListener(OnGiftActionListener listener) {
        this.listener = listener;
    }

    public GiftList getGiftList() {
        return giftList;
    }

    public void setGiftList(GiftList giftList) {
        this.giftList = giftList;
    }

    public GiftRecylerViewAdapter(Context context) {
        currentUserId = PreferenceManager.getDefaultSharedPreferences(context).getString("CURRENT_USER_ID","");
        this.context = context;
    }
    public class GiftRecylerHolder extends RecyclerView.ViewHolder{
        /**
         * Replaced on every bind, so anything reading it through this holder sees the gift the row
         * currently shows.
         */
        public Gift gift;
        @Bind(R.id.ll_item)
        View rlItem;
        @Bind(R.id.gift_icon)
        ImageView ivGift;
        @Bind(R.id.tv_giftname)
        TextView tvGiftname;
        @Bind(R.id.tv_text)
        TextView tvText;
        @Bind(R.id.rest_count)
        TextView restCount;
        @Bind(R.id.effective_time)
        TextView effectiveTime;
        @Bind(R.id.gift_bag_status)
        TextView giftBagStatus;
        @Bind(R.id.copy_code)
        TextView copyCode;
        @Bind(R.id.exchange_gift)
        TextView exchangeGift;
        /**
         * Target of the last image load for this holder, kept so the next bind can clear that load
         * before starting a new one.
         */
        GiftImageTarget imageTarget;

        public GiftRecylerHolder(View view) {
            super(view);
            // Binding has to run before the listeners are attached, because the view fields stay
            // null until ButterKnife fills them.
            ButterKnife.bind(this, view);
            // Each of the four clickable views gets its own listener object holding this holder
            // and the outer adapter, created once per holder rather than on every bind.
            rlItem.setOnClickListener(new GiftFirstClickListener(this, GiftRecylerViewAdapter.this));
            giftBagStatus.setOnClickListener(new GiftSecondClickListener(this, GiftRecylerViewAdapter.this));
            copyCode.setOnClickListener(new GiftThirdClickListener(this, GiftRecylerViewAdapter.this));
            exchangeGift.setOnClickListener(new GiftFourthClickListener(this, GiftRecylerViewAdapter.this));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGiftHolder((GiftRecylerHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return createGiftHolder(parent, viewType);
    }

    public GiftRecylerHolder createGiftHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row is not attached here; RecyclerView attaches the
        // holder's view when it lays the row out.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rob_gift, null);
        GiftRecylerHolder holder = new GiftRecylerHolder(view);
        return holder;
    }

    public void bindGiftHolder(GiftRecylerHolder holder, int position) {
        // Expects setGiftList to have supplied a list with an entry at this position; getItemCount
        // reports the size of that same list.
        holder.gift = giftList.gifts.get(position);
        // The icon's tag is compared with the new picture URL. When they differ, as in a row
        // recycled from another gift or a fresh row with no tag, the old bitmap is replaced by the
        // default image at once so it does not show under the new gift.
        String oldUrl = (String) holder.ivGift.getTag();
        if(!TextUtils.equals(holder.gift.appPic, oldUrl)){
            holder.ivGift.setImageResource(R.drawable.bg_default_round_corner_image);
        }
        // Clearing the previous target cancels its pending Glide request, so a slow load started
        // for an earlier gift cannot land in this recycled row.
        if (holder.imageTarget != null) {
            Glide.clear(holder.imageTarget);
        }
        holder.imageTarget = new GiftImageTarget(GiftRecylerViewAdapter.this, holder);
        Glide.with(context)
                .load(holder.gift.appPic)
                .asBitmap()
                .placeholder(R.drawable.bg_default_round_corner_image)
                .error(R.drawable.bg_default_round_corner_image)
                .into(holder.imageTarget);
        holder.tvGiftname.setText(holder.gift.giftCardName);
        holder.tvText.setText("剩余:");
        // The subtraction runs before the string concatenation, so a totalNum of 100 and a
        // receiveNum of 30 display as "70".
        holder.restCount.setText(holder.gift.totalNum - holder.gift.receiveNum+"");
        // Both ends go through formatDate, so a value that does not parse appears exactly as
        // received.
        holder.effectiveTime.setText(formatDate(holder.gift.beginTime)+"至"+formatDate(holder.gift.endTime));
        // the gift status decides which action buttons are shown
        holder.rlItem.setClickable(true);
        // Status -1 shows the single status button as an active grab button, and 0 shows it as a
        // disabled sold-out label. Status 1 hides it and shows the copy and exchange buttons, and
        // 2 to 5 show it as a disabled label. A status outside -1 to 5 matches no case and leaves
        // the three buttons as the holder's previous bind left them.
        switch (holder.gift.status){
            case -1:
                holder.giftBagStatus.setVisibility(View.VISIBLE);
                holder.copyCode.setVisibility(View.GONE);
                holder.exchangeGift.setVisibility(View.GONE);
                holder.giftBagStatus.setText("抢礼包");
                holder.giftBagStatus.setClickable(true);
                holder.giftBagStatus.setBackgroundResource(R.drawable.selector_red_border_button);
                break;
            case 0:
                holder.rlItem.setClickable(false);
                holder.giftBagStatus.setVisibility(View.VISIBLE);
                holder.copyCode.setVisibility(View.GONE);
                holder.exchangeGift.setVisibility(View.GONE);
                holder.giftBagStatus.setText("抢光了");
                holder.giftBagStatus.setClickable(false);
                holder.giftBagStatus.setBackgroundResource(R.drawable.shape_rounded_rectangle_black);
                break;
            case 1:
                // No text is set on giftBagStatus here because the button is hidden in this state.
                holder.giftBagStatus.setVisibility(View.GONE);
                holder.exchangeGift.setVisibility(View.VISIBLE);
                holder.giftBagStatus.setClickable(false);
                holder.copyCode.setVisibility(View.VISIBLE);
                holder.copyCode.setClickable(true);
                holder.copyCode.setBackgroundResource(R.drawable.selector_main_color_border_button);
                holder.exchangeGift.setBackgroundResource(R.drawable.selector_main_color_border_button);
                break;
            case 2:
                holder.giftBagStatus.setVisibility(View.VISIBLE);
                holder.copyCode.setVisibility(View.GONE);
                holder.exchangeGift.setVisibility(View.GONE);
                holder.giftBagStatus.setClickable(false);
                holder.giftBagStatus.setText("已兑换");
                holder.giftBagStatus.setBackgroundResource(R.drawable.shape_rounded_rectangle_black);
                break;
            case 3:
                holder.giftBagStatus.setVisibility(View.VISIBLE);
                holder.copyCode.setVisibility(View.GONE);
                holder.exchangeGift.setVisibility(View.GONE);
                holder.giftBagStatus.setClickable(false);
                holder.giftBagStatus.setText("已过期");
                holder.giftBagStatus.setBackgroundResource(R.drawable.shape_rounded_rectangle_black);
                break;
            case 4:
                holder.giftBagStatus.setVisibility(View.VISIBLE);
                holder.copyCode.setVisibility(View.GONE);
                holder.exchangeGift.setVisibility(View.GONE);
                holder.giftBagStatus.setClickable(false);
                holder.giftBagStatus.setText("已失效");
                holder.giftBagStatus.setBackgroundResource(R.drawable.shape_rounded_rectangle_black);
                break;
            case 5:
                holder.giftBagStatus.setVisibility(View.VISIBLE);
                holder.copyCode.setVisibility(View.GONE);
                holder.exchangeGift.setVisibility(View.GONE);
                holder.giftBagStatus.setClickable(false);
                holder.giftBagStatus.setText("即将来袭");
                holder.giftBagStatus.setBackgroundResource(R.drawable.selector_main_color_border_button);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With no list set, the RecyclerView sees zero rows, so no row is bound before setGiftList
        // is called.
        if (giftList != null) {
            return giftList.gifts.size();
        } else {
            return 0;
        }
    }

    /**
     * Normalises a date string to yyyy-MM-dd. parse reads from the start of the string and ignores
     * trailing text, so a value carrying a time after the date keeps only the date part. Text that
     * does not start with a date has its stack trace printed and is returned unchanged.
     */
    public static String formatDate(String time){
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? time : formatter.format(date);
    }

    /**
     * Callback for the four click kinds of a gift row, each given the row's gift and the view that
     * was clicked.
     */
    public interface  OnGiftActionListener{
        void onItemClick(Gift gift, View clickedView);
        void onGrabClick(Gift gift, View clickedView);
        void onCopyClick(Gift gift, View clickedView);
        void onExchangeClick(Gift gift, View clickedView);
    }
}
