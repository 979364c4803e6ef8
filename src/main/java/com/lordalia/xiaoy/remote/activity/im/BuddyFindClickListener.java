/*
 * Handles the search button. An empty input shows a short toast. Otherwise the text goes to the
 * dialog's listener only when a listener is set and the text differs from the last query sent, and
 * the text is then stored as that last query.
 */
package com.lordalia.xiaoy.remote.activity.im;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class BuddyFindClickListener implements View.OnClickListener {
    final BuddyFindDialogFragment fragment;

    BuddyFindClickListener(BuddyFindDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String query = fragment.searchInput.getText().toString();
        if (!TextUtils.isEmpty(query)) {
            if (fragment.listener != null && !fragment.lastQuery.equals(query)) {
                fragment.listener.onSearch(query);
                fragment.lastQuery = query;
            }
        } else {
            Toast.makeText(fragment.getContext(), "输入不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
