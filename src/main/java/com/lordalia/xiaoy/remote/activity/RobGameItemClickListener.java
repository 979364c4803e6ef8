/*
 * Records the game the user picked in the gift bag screen's list as the activity's selectedGame,
 * which RobGiftSubmitListener requires before submitting.
 */
package com.lordalia.xiaoy.remote.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lordalia.xiaoy.remote.model.GameItem;

import java.util.List;

class RobGameItemClickListener implements AdapterView.OnItemClickListener {

    final RobGiftBagActivity activity;

    final List gameList;

    RobGameItemClickListener(RobGiftBagActivity activity, List gameList) {
        this.activity = activity;
        this.gameList = gameList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes gameList directly, so the list must match the adapter's order.
        activity.selectedGame = (GameItem) gameList.get(position);
    }

}
