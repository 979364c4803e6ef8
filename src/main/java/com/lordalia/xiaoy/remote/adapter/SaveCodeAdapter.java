/*
 * Lists saved gift codes in a RecyclerView from a GiftList that the caller sets and can clear.
 * Each holder binds its views through ButterKnife when it is created and wires its three click
 * listeners once: the row, the copy-code button and the exchange button. Each of those reports the
 * holder's current gift. onBindViewHolder loads the icon through Glide into a per-holder target,
 * fills in the name, code and validity range, and switches the buttons and status label by gift
 * status. Neither setGiftList nor clearGifts refreshes the view, so the caller must notify the
 * adapter afterwards.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.content.Context;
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

public class SaveCodeAdapter extends RecyclerView.Adapter<SaveCodeAdapter.GiftRecylerHolder> {
    private GiftList giftList;
    GiftActionListener listener;
    private Timer timer;
    private boolean timerStarted = false;
    private Context context;

    public void clearGifts() {
        // Empties the GiftList in place, so any other holder of the same GiftList object sees it
        // empty too.
        if (giftList != null)
            giftList.gifts.clear();
    }

    public SaveCodeAdapter(Context context) {
        this.context = context;
    }

    public void setGiftList(GiftList giftList) {
        this.giftList = giftList;
    }

    public GiftList getGiftList() {
        return giftList;
    }


    public void setOnGiftClickListener(GiftActionListener listener) {
        this.listener = listener;
    }

    @Override
    public GiftRecylerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout parameters declared on the row root of
        // item_rob_gift.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rob_gift, null);
        return new GiftRecylerHolder(v);
    }

    @Override
    public void onBindViewHolder(GiftRecylerHolder holder, final int position) {

        final Gift gift = giftList.gifts.get(position);
        // The gift is stored on the holder so the click listeners made in the constructor report
        // the gift bound now, not the one present when the holder was created.
        holder.gift = gift;
        String url = (String) holder.ivGift.getTag();
        // When the ImageView's tag differs from the new icon URL, the stale picture is replaced by
        // the placeholder at once, before the new load finishes.
        if (!TextUtils.equals(gift.appPic, url))
            holder.ivGift.setImageResource(R.drawable.bg_default_round_corner_image);

        /**
         * 加载礼包icon
         */
        if (holder.imageTarget != null) {
            // Clearing the previous target cancels a load still running for the gift this holder
            // showed before, so that bitmap cannot land on the recycled row.
            Glide.clear(holder.imageTarget);
        }
        holder.imageTarget = new SaveCodeImageTarget(this, holder);
        Glide.with(context).load(gift.appPic).asBitmap()
                .placeholder(R.drawable.bg_default_round_corner_image)
                .error(R.drawable.bg_default_round_corner_image)
                .into(holder.imageTarget);
        holder.tvGiftname.setText(gift.giftCardName);
        holder.restCount.setText(gift.serialNum);
        holder.restCount.setTextColor(context.getResources().getColor(R.color.blue));
        // Both ends are reformatted as yyyy-MM-dd and joined with "至"; a date that cannot be
        // parsed shows as an empty string on its side.
        holder.effectiveTime.setText(formatDate(gift.beginTime) + "至" + formatDate(gift.endTime));
        //当前状态  1、可兑换 2、已兑换 3、已过期 4、已失效

        switch (gift.status) {
            // Status 1 shows the copy and exchange buttons and hides the label; statuses 2 to 4
            // hide both buttons and show a non-clickable label with the status text. Any other
            // status changes none of these views, so a recycled holder keeps the previous gift's
            // state.
            case 1:
                holder.giftBagStatus.setVisibility(View.GONE);
                holder.exchangeGift.setVisibility(View.VISIBLE);
                holder.copyCode.setVisibility(View.VISIBLE);
                holder.copyCode.setBackgroundResource(R.drawable.selector_main_color_border_button);
                holder.exchangeGift.setBackgroundResource(R.drawable.selector_main_color_border_button);
                break;
            case 2:
                //已兑换
                holder.giftBagStatus.setVisibility(View.VISIBLE);
                holder.copyCode.setVisibility(View.GONE);
                holder.exchangeGift.setVisibility(View.GONE);
                holder.giftBagStatus.setText("已兑换");
                holder.giftBagStatus.setClickable(false);
                holder.giftBagStatus.setBackgroundResource(R.drawable.shape_rounded_rectangle_black);
                break;
            case 3:
                holder.giftBagStatus.setVisibility(View.VISIBLE);
                holder.copyCode.setVisibility(View.GONE);
                holder.exchangeGift.setVisibility(View.GONE);
                holder.giftBagStatus.setText("已过期");
                holder.giftBagStatus.setClickable(false);
                holder.giftBagStatus.setBackgroundResource(R.drawable.shape_rounded_rectangle_black);
                break;
            case 4:
                holder.giftBagStatus.setVisibility(View.VISIBLE);
                holder.copyCode.setVisibility(View.GONE);
                holder.exchangeGift.setVisibility(View.GONE);
                holder.giftBagStatus.setText("已失效");
                holder.giftBagStatus.setClickable(false);
                holder.giftBagStatus.setBackgroundResource(R.drawable.shape_rounded_rectangle_black);
                break;
        }
    }


    /**
     * 格式化时间
     */
    public static String formatDate(String strDate) {
        // A new formatter is made for each call. Parsing reads a leading yyyy-MM-dd and ignores
        // any text after it, so a string that also carries a time comes back as its date alone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // Null becomes an empty string, so parse throws ParseException, which is logged below
            // and yields an empty result, instead of a NullPointerException.
            date = sdf.parse(strDate == null ? "" : strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? "" : sdf.format(date);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding is never reached before setGiftList.
        return giftList == null ? 0 : giftList.gifts.size();
    }


    /**
     * Callbacks for the row, copy-code and exchange taps, each given the holder's gift and the
     * tapped view.
     */
    public interface GiftActionListener {
        void onCopyClick(Gift gift, View v);

        void onItemClick(Gift gift, View v);

        void onExchangeClick(Gift gift, View v);
    }


    /**
     * Inner rather than static, so its constructor can hand the enclosing adapter to the click
     * listeners via SaveCodeAdapter.this.
     */
    public class GiftRecylerHolder extends RecyclerView.ViewHolder {

        public Gift gift;
        @Bind(R.id.ll_item)
        View rlItem;
        @Bind(R.id.gift_icon)
        ImageView ivGift;
        @Bind(R.id.tv_giftname)
        TextView tvGiftname;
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
         * Glide target of the last load started for this holder, kept so the next bind can clear
         * it.
         */
        SaveCodeImageTarget imageTarget;

        public GiftRecylerHolder(View itemView) {
            super(itemView);
            // bind must run first, because the listener setup below uses the fields it fills.
            ButterKnife.bind(this, itemView);
            rlItem.setOnClickListener(new SaveCodeFirstClickListener(this, SaveCodeAdapter.this));
            //复制兑换码
            copyCode.setOnClickListener(new SaveCodeSecondClickListener(this, SaveCodeAdapter.this));
            //兑换礼包
            exchangeGift.setOnClickListener(new GiftButtonClickListener(this, SaveCodeAdapter.this));

        }

    }

}
