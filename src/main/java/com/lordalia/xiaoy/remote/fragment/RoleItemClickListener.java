/*
 * Row click handler for the role dialog: it stores the clicked record as the selection, marks that
 * record alone as checked and redraws the list.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;
import android.widget.AdapterView;

final class RoleItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RoleChooseDialog.selectedInfo = RoleChooseDialog.infos.get(position);
        // E.g. clicking row 2 of 4 leaves only record 2 checked and clears any earlier check.
        for (int i = 0; i < RoleChooseDialog.infos.size(); i++) {
            if (i == position) {
                RoleChooseDialog.infos.get(i).setChecked(true);
            } else {
                RoleChooseDialog.infos.get(i).setChecked(false);
            }
        }
        RoleChooseDialog.adapter.notifyDataSetChanged();
    }
}
