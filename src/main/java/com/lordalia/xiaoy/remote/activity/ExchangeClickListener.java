/*
 * Handles a click in the gift-exchange dialog. It reads the role ID typed into the dialog's input
 * and stores it on LotteryActivity. It then either submits a virtual gift exchange for the given
 * lottery record and closes the dialog, or shows a prompt asking for a role ID when the input is
 * blank.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;
import android.widget.EditText;

import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryRecord;

import java.util.UUID;

class ExchangeClickListener implements View.OnClickListener {
    final LotteryActivity activity;

    final EditText input;

    final LotteryRecord record;

    ExchangeClickListener(LotteryActivity activity, EditText input, LotteryRecord lotteryRecordBean) {
        this.activity = activity;
        this.input = input;
        this.record = lotteryRecordBean;
    }

    @Override
    public void onClick(View v) {
        activity.roleId = input.getText().toString().trim();
        // Each click gets a fresh request ID: the high 64 bits of a random UUID written as a
        // signed decimal string, which may start with a minus sign.
        String reqId = "" + UUID.randomUUID().getMostSignificantBits();
        String role = activity.roleId;

        String vId = record.getLotteryItem().getVitrualAppId();
        String rId = record.getId();
        String wId = record.getLotteryItem().getVitrualBatchGiftNo();

        // The input was trimmed, so an ID made only of spaces counts as empty and keeps the dialog
        // open.
        if (role != null && role.length() > 0) {
            activity.lotteryExchangePresenter.exchangeVirtualGift(reqId, role, wId, vId, rId);
            activity.exchangeDialog.dismiss();

        } else {
            activity.showMessage("请输入角色ID");
        }
    }
}
