/*
 * Copies the nine row views of a gift item, found by id in the row layout, into the fields of
 * GiftRecylerViewAdapter.GiftRecylerHolder, and clears them again on unbind. bind and unbind only
 * forward to bindViews and unbindViews, so a subclass can change the lookups by overriding those
 * two methods.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;

public class GiftRecylerViewAdapter$GiftRecylerHolder$$ViewBinder<T extends GiftRecylerViewAdapter.GiftRecylerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    bindViews(finder, target, source);
  }

  @Override public void unbind(T target) {
    unbindViews(target);
  }

  /** Binds views for the specified target. Override to customize binding. */
  public void bindViews(ButterKnife.Finder finder, T target, Object source) {
    // rlItem is declared as a plain View, so the lookup result is stored without castView; if the
    // ll_item id is absent, the lookup fails with the quoted field description.
    target.rlItem = finder.<View>findRequiredView(source, R.id.ll_item, "field 'rlItem'");
    // Each remaining lookup goes through castView, which casts the found view to the field's
    // declared type (ImageView here, TextView below) and reports the same description if the cast
    // fails.
    target.ivGift = finder.castView(finder.<View>findRequiredView(source, R.id.gift_icon, "field 'ivGift'"), R.id.gift_icon, "field 'ivGift'");
    target.tvGiftname = finder.castView(finder.<View>findRequiredView(source, R.id.tv_giftname, "field 'tvGiftname'"), R.id.tv_giftname, "field 'tvGiftname'");
    target.tvText = finder.castView(finder.<View>findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");
    target.restCount = finder.castView(finder.<View>findRequiredView(source, R.id.rest_count, "field 'restCount'"), R.id.rest_count, "field 'restCount'");
    target.effectiveTime = finder.castView(finder.<View>findRequiredView(source, R.id.effective_time, "field 'effectiveTime'"), R.id.effective_time, "field 'effectiveTime'");
    target.giftBagStatus = finder.castView(finder.<View>findRequiredView(source, R.id.gift_bag_status, "field 'giftBagStatus'"), R.id.gift_bag_status, "field 'giftBagStatus'");
    target.copyCode = finder.castView(finder.<View>findRequiredView(source, R.id.copy_code, "field 'copyCode'"), R.id.copy_code, "field 'copyCode'");
    target.exchangeGift = finder.castView(finder.<View>findRequiredView(source, R.id.exchange_gift, "field 'exchangeGift'"), R.id.exchange_gift, "field 'exchangeGift'");
  }

  /** Unbinds views for the specified target. Override to customize unbinding. */
  public void unbindViews(T target) {
    // Setting all nine fields to null drops the holder's references to the row views, so the
    // holder must be bound again before its code touches them.
    target.rlItem = null;
    target.ivGift = null;
    target.tvGiftname = null;
    target.tvText = null;
    target.restCount = null;
    target.effectiveTime = null;
    target.giftBagStatus = null;
    target.copyCode = null;
    target.exchangeGift = null;
  }
}
