/*
 * Stores the tapped game as selectedGame, which the redeem handler checks before binding a role.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lordalia.xiaoy.remote.model.GameItem;

class RoleGameListClickListener implements AdapterView.OnItemClickListener {

    final MyRolesActivity activity;

    RoleGameListClickListener(MyRolesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Reads from the activity's own gameList, so that list must match the adapter's order.
        activity.selectedGame = (GameItem) activity.gameList.get(i);

    }
}
