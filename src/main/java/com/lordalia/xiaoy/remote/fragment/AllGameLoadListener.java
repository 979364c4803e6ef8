/*
 * Load-more listener for the all-games list that never fetches another page; every load-more
 * request just tells the list there is nothing more.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.refresh.listener.OnLoadMoreListener;

class AllGameLoadListener implements OnLoadMoreListener
{
    final AllGameFragment fragment;

    AllGameLoadListener(AllGameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore()
    {
        fragment.lRecyclerView.setNoMore(true);
    }
}
