/*
 * Sets the selected game of the role-and-pay screen from a list given at construction, not from a
 * field of the activity.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lordalia.xiaoy.remote.model.GameItem;

import java.util.List;

class SelectRoleItemClickListener implements AdapterView.OnItemClickListener {

    final SelectRoleAndPayActivity activity;
    final List items;

    SelectRoleItemClickListener(SelectRoleAndPayActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry at the clicked position must be a GameItem, and this list and the adapter must
        // keep the same order.
        activity.selectedGame = (GameItem) items.get(position);
    }
}
