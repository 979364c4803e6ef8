package com.lordalia.xiaoy.remote.refresh.header;

import android.view.View;

/**
 * The pull-to-refresh header of an LRecyclerView. The list reports each pull and the release;
 * the header sizes and draws itself.
 */
public interface RefreshHeader {

    /**
     * @param offset        the finger's move since the last report, already damped
     * @param visibleHeight the height the header should show now
     */
    void onPull(float offset, float visibleHeight);

    /**
     * The finger left the screen. Returns 0 when the header starts refreshing, any other value
     * when it goes back without a refresh.
     */
    int onRelease();

    /**
     * The refresh has ended; the header hides itself.
     */
    void onComplete();

    View getHeaderView();

    int getVisibleHeight();
}
