/*
 * Spaces the rows of a RecyclerView by the divider_padding dimension. Every row gets that padding
 * below it, and every row except the first also gets it above, so the first row sits flush with
 * the top.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lordalia.xiaoy.remote.R;

class OperatingItemDecoration extends RecyclerView.ItemDecoration {

    private final OperatingGameFragment fragment;

    OperatingItemDecoration(OperatingGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Because both offsets apply, the gap between two adjacent rows is the bottom of one plus
        // the top of the next, which is twice divider_padding.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0;
        } else {
            outRect.top = (int) fragment.getResources().getDimension(R.dimen.divider_padding);
        }
        outRect.bottom = (int) fragment.getResources().getDimension(R.dimen.divider_padding);
    }
}
