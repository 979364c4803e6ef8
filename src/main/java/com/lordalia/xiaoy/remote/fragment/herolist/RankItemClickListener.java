/*
 * A row click listener that opens player details for the ranking entry at its position. It passes
 * that entry's openId and roleId as extras and logs the top entry's rank value.
 */
package com.lordalia.xiaoy.remote.fragment.herolist;

import android.content.Intent;
import android.view.View;

import com.lordalia.xiaoy.remote.activity.PlayerDetailsActivity;
import com.lordalia.xiaoy.remote.utils.Logger;

class RankItemClickListener implements View.OnClickListener {
    final HeroListFragment.RankAdapter adapter;
    final int position;

    RankItemClickListener(HeroListFragment.RankAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), PlayerDetailsActivity.class);
        // The entry is read from dataList when the click happens, so the position indexes
        // whichever list the fragment holds at that moment.
        intent.putExtra("openId",adapter.fragment.dataList.get(position).openId);
        intent.putExtra("roleId" , adapter.fragment.dataList.get(position).roleId);
        Logger.log("rankValue", "rankValue:" + adapter.fragment.dataList.get(0).rankValue);
        adapter.fragment.getActivity().startActivity(intent);
    }
}
