/*
 * Binds the eight views of a gift row holder for ButterKnife. bind looks up each required view by
 * id in the source and casts it to the field's type, and unbind clears the same fields. The string
 * passed with each lookup names the target field in the error raised when a view is missing. The
 * ids must match the Bind annotations on SaveCodeAdapter.GiftRecylerHolder, and both methods must
 * cover the same fields.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;

public class SaveCodeAdapter$GiftRecylerHolder$$ViewBinder<T extends SaveCodeAdapter.GiftRecylerHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        Object view;
        view = finder.findRequiredView(source, R.id.ll_item, "field \'rlItem\'");
        // rlItem is a plain View, so no cast is needed and any view type at ll_item is accepted.
        target.rlItem = (View) view;
        view = finder.findRequiredView(source, R.id.gift_icon, "field \'ivGift\'");
        // castView checks the found view against the field's type, here ImageView, and names the
        // field in its error if the layout holds a different type.
        target.ivGift = finder.castView((View) view, R.id.gift_icon, "field \'ivGift\'");
        view = finder.findRequiredView(source, R.id.tv_giftname, "field \'tvGiftname\'");
        target.tvGiftname = finder.castView((View) view, R.id.tv_giftname, "field \'tvGiftname\'");
        view = finder.findRequiredView(source, R.id.rest_count, "field \'restCount\'");
        target.restCount = finder.castView((View) view, R.id.rest_count, "field \'restCount\'");
        view = finder.findRequiredView(source, R.id.effective_time, "field \'effectiveTime\'");
        target.effectiveTime = finder.castView((View) view, R.id.effective_time, "field \'effectiveTime\'");
        view = finder.findRequiredView(source, R.id.gift_bag_status, "field \'giftBagStatus\'");
        target.giftBagStatus = finder.castView((View) view, R.id.gift_bag_status, "field \'giftBagStatus\'");
        view = finder.findRequiredView(source, R.id.copy_code, "field \'copyCode\'");
        target.copyCode = finder.castView((View) view, R.id.copy_code, "field \'copyCode\'");
        view = finder.findRequiredView(source, R.id.exchange_gift, "field \'exchangeGift\'");
        target.exchangeGift = finder.castView((View) view, R.id.exchange_gift, "field \'exchangeGift\'");
    }

    @Override
    public void unbind(T holder) {
        // Clearing every field drops the holder's references to the row's views, so a holder must
        // be bound again before it is used.
        holder.rlItem = null;
        holder.ivGift = null;
        holder.tvGiftname = null;
        holder.restCount = null;
        holder.effectiveTime = null;
        holder.giftBagStatus = null;
        holder.copyCode = null;
        holder.exchangeGift = null;
    }
}
