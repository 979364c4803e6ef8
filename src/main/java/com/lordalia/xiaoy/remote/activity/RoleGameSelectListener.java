/*
 * Stores the tapped game as MyRolesActivity's selectedGame, reading from the list passed in at
 * construction rather than the activity's gameList field.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lordalia.xiaoy.remote.model.GameItem;

import java.util.List;

class RoleGameSelectListener implements AdapterView.OnItemClickListener {

    final MyRolesActivity activity;

    final List gameList;

    RoleGameSelectListener(MyRolesActivity activity, List gameList) {
        this.activity = activity;
        this.gameList = gameList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position maps straight into that list, so it must share the adapter's order.
        activity.selectedGame = (GameItem) gameList.get(position);
    }
}
