/*
 * Records the game the user picks in the gift bag screen's list by storing the GameItem at the
 * clicked position as the selected game.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lordalia.xiaoy.remote.model.GameItem;

class RobGiftBagItemClickListener implements AdapterView.OnItemClickListener {

    final RobGiftBagActivity activity;

    RobGiftBagItemClickListener(RobGiftBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes gameItems directly, so the adapter must show that list in the same
        // order.
        activity.selectedGame = (GameItem) activity.gameItems.get(position);
    }
}
