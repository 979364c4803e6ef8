/*
 * Click listener for a pay item row that logs the position. If the adapter has an item click
 * listener, it passes the item and the row's buy button to it.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lordalia.xiaoy.remote.domain.entity.pay.PayItem;
import com.lordalia.xiaoy.remote.utils.Logger;

class PayItemClickListener implements View.OnClickListener {

    final int position;
    final PayItem item;
    final PayAdapter adapter;
    final RecyclerView.ViewHolder holder;

    PayItemClickListener(PayAdapter adapter, int position, PayItem item, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Logger.getInstance().log("商品button点击-->" + this.position);
        if(this.adapter.itemClickListener != null) {
            Logger.getInstance().log("payItem-->" + this.item);
            // The holder must be a PayAdapter.PayHolder for this cast. The buy button is reported
            // as the view, not the view that was clicked.
            this.adapter.itemClickListener.onItemClick(this.item, ((PayAdapter.PayHolder) this.holder).btn_buy);
        }

    }
}
