/*
 * Forwards a tap on a gift row's exchange button to the SaveCodeAdapter's GiftActionListener,
 * passing the gift currently bound to that holder and the tapped view; without a listener the tap
 * is ignored.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.view.View;

class GiftButtonClickListener implements View.OnClickListener {
    final SaveCodeAdapter.GiftRecylerHolder holder;
    final SaveCodeAdapter adapter;

    GiftButtonClickListener(SaveCodeAdapter.GiftRecylerHolder holder, SaveCodeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onExchangeClick(holder.gift, v);
    }
}
