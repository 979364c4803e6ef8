/*
 * Picks the selected game on the role-and-pay screen from the activity's games list, using the
 * clicked position.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lordalia.xiaoy.remote.model.GameItem;

class SelectRoleSpinnerItemListener implements AdapterView.OnItemClickListener {

    final SelectRoleAndPayActivity activity;

    SelectRoleSpinnerItemListener(SelectRoleAndPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads activity.games at click time, so a later change to that list is seen on the next
        // click.
        activity.selectedGame = (GameItem) activity.games.get(position);
    }
}
