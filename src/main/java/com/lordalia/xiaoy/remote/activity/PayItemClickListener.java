/*
 * Handles a tap on a pay item. Logged-out users are sent to LoginActivity. Logged-in users start a
 * remaining-count query for the item's shop id, unless a query is already pending.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Intent;
import android.view.View;

import com.lordalia.xiaoy.remote.adapter.PayAdapter;
import com.lordalia.xiaoy.remote.domain.entity.pay.PayItem;

class PayItemClickListener implements PayAdapter.OnItemClickListener {

    final PayActivity activity;

    PayItemClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PayItem payItem, View view) {
        if (activity.isUserLoggedIn()) {
            // pendingItem works as a one-at-a-time guard: while it is non-null, further taps only
            // show a message. Clearing it is left to PayActivity.
            if (activity.pendingItem == null) {
                activity.pendingItem = payItem;
                activity.showLoadingDialog();
                activity.presenter.queryRemainingCount(payItem.getShopItemId());
            } else {
                activity.showMessage("正在查询您的剩余次数");
            }
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
