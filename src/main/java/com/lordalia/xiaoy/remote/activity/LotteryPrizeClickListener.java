/*
 * Handles a click on a prize in the lottery record list. It logs an analytics event, then routes
 * by item type. For type 0, a user without a delivery address goes to EditAddressActivity for a
 * result, and a user with one has the record confirmed directly. Type 1 opens the exchange dialog
 * for the record. Other types only log the event.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryRecord;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.PhoneUser;
import com.umeng.analytics.MobclickAgent;

class LotteryPrizeClickListener implements View.OnClickListener {
    final LotteryActivity.RecordAdapter holder;

    final LotteryRecord record;

    LotteryPrizeClickListener(LotteryActivity.RecordAdapter adapter, LotteryRecord lotteryRecordBean) {
        holder = adapter;
        record = lotteryRecordBean;

    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(holder.activity, EventNames.clickExchangeLottery);
        if (record.getLotteryItem().getType() == 0) {
            PhoneUser phoneUserBean = Yremote2Application.from(holder.activity).getPhoneUser();
            // A null user is also sent to the address screen. The user is attached only when
            // present, while the record ID and needRefresh true are always added.
            if (phoneUserBean == null || TextUtils.isEmpty(phoneUserBean.getExpressAddr())) {
                Intent intent = new Intent(holder.activity, EditAddressActivity.class);
                if (phoneUserBean != null) {
                    intent.putExtra("phoneUser", phoneUserBean);
                }
                intent.putExtra("recordId", record.getId());
                intent.putExtra("needRefresh", true);
                // The result returns to LotteryActivity under its recordRequestCode.
                holder.activity.startActivityForResult(intent, holder.activity.recordRequestCode);
            } else {
                holder.activity.confirmLotteryPresenter.confirmLottery(record.getId());
            }

        } else if (record.getLotteryItem().getType() == 1) {
            holder.activity.showExchangeDialog(holder.activity, record);
        }
    }
}
