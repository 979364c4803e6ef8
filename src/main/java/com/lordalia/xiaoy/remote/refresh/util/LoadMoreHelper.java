package com.lordalia.xiaoy.remote.refresh.util;

import android.app.Activity;
import android.view.View;

import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerView;
import com.lordalia.xiaoy.remote.refresh.view.LoadingFooter;

/**
 * Reads and sets the state of an LRecyclerView's loading footer.
 */
public class LoadMoreHelper {

    private LoadMoreHelper() {
    }

    public static LoadingFooter.FooterState getFooterState(LRecyclerView recyclerView) {
        return recyclerView.getFooterState();
    }

    public static void setFooterState(LRecyclerView recyclerView, LoadingFooter.FooterState state) {
        recyclerView.setFooterState(state, null);
    }

    /**
     * @param pageSize      the page size of the list's requests
     * @param errorListener called when the footer is tapped in the NetWorkError state
     */
    public static void setFooterState(Activity activity, LRecyclerView recyclerView, int pageSize,
                                      LoadingFooter.FooterState state, View.OnClickListener errorListener) {
        if (activity == null || activity.isFinishing()) return;
        recyclerView.setFooterState(state, errorListener);
    }
}
