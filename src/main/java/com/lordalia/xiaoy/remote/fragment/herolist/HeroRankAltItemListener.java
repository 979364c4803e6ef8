/*
 * Opens PlayerDetailsActivity for the tapped row of HeroListAltFragment's ranking, passing that
 * player's ids and the top rank value.
 */
package com.lordalia.xiaoy.remote.fragment.herolist;

import android.content.Intent;
import android.view.View;

import com.lordalia.xiaoy.remote.activity.PlayerDetailsActivity;
import com.lordalia.xiaoy.remote.domain.entity.herolist.GameRankInfo;
import com.lordalia.xiaoy.remote.utils.Logger;

class HeroRankAltItemListener implements View.OnClickListener {

    final HeroListAltFragment.HeroRankAltAdapter adapter;
    final int position;

    HeroRankAltItemListener(HeroListAltFragment.HeroRankAltAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.owner.getActivity(), PlayerDetailsActivity.class);
        // Both rankList and the position are read at click time, so the row maps to whatever list
        // is bound at that moment.
        intent.putExtra("openId", adapter.owner.rankList.get(position).openId);
        intent.putExtra("roleId", adapter.owner.rankList.get(position).roleId);
        // Entry 0's value goes along as the top score, under a key distinct from the one
        // HeroRankItemListener uses.
        int maxNum = adapter.owner.rankList.get(0).rankValue;
        Logger.log("rankValue", "rankValue:" + maxNum);
        intent.putExtra("maxNum_tzs", maxNum);
        adapter.owner.getActivity().startActivity(intent);
    }
}
