/*
 * Forwards a click on a save-code row to the adapter's listener as an item click, passing the
 * holder's gift and the clicked view.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.view.View;

class SaveCodeFirstClickListener implements View.OnClickListener {

    final SaveCodeAdapter.GiftRecylerHolder holder;
    final SaveCodeAdapter adapter;

    SaveCodeFirstClickListener(SaveCodeAdapter.GiftRecylerHolder holder, SaveCodeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // With no listener set the click does nothing. The gift is read at click time.
        if(adapter.listener != null) {
            adapter.listener.onItemClick(holder.gift, view);
        }

    }
}
