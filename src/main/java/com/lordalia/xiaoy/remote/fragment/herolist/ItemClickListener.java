/*
 * Opens PlayerDetailsActivity for a tapped ranking row. HeroAdapter.getView fixes the row's
 * position when it binds the row, but the entry is read from the fragment's rankList at click
 * time. The intent carries that entry's openId and roleId.
 */
package com.lordalia.xiaoy.remote.fragment.herolist;

import android.content.Intent;
import android.view.View;

import com.lordalia.xiaoy.remote.activity.PlayerDetailsActivity;
import com.lordalia.xiaoy.remote.domain.entity.herolist.GameRankInfo;
import com.lordalia.xiaoy.remote.utils.Logger;

class ItemClickListener implements View.OnClickListener {
    final HeroListFragment3.HeroAdapter adapter;
    final int position;

    ItemClickListener(HeroListFragment3.HeroAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), PlayerDetailsActivity.class);

        String openId = adapter.fragment.rankList.get(position).openId;
        String roleId = adapter.fragment.rankList.get(position).roleId;

        intent.putExtra("openId", openId);
        intent.putExtra("roleId", roleId);

        Logger.log("putExtra", "openId:" + openId);
        Logger.log("putExtra", "roleId:" + roleId);

        // Sends the first entry's value, the same maximum that getView scales the progress bars
        // against.
        int rankValue = adapter.fragment.rankList.get(0).rankValue;

        Logger.log("rankValue", "rankValue:" + rankValue);

        intent.putExtra("maxNum_xyz", rankValue);

        adapter.fragment.getActivity().startActivity(intent);
    }
}
