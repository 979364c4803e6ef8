/*
 * Forwards a click on a gift row to the adapter's listener as a copy click, passing the holder's
 * gift and the clicked view.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.view.View;

class GiftThirdClickListener implements View.OnClickListener {

    final GiftRecylerViewAdapter.GiftRecylerHolder holder;
    final GiftRecylerViewAdapter adapter;

    GiftThirdClickListener(GiftRecylerViewAdapter.GiftRecylerHolder holder, GiftRecylerViewAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // With no listener set on the adapter the click does nothing.
        if(adapter.listener != null) {
            adapter.listener.onCopyClick(holder.gift, view);
        }

    }
}
