/*
 * Pull-to-refresh listener for the all-games list: each refresh asks the fragment's presenter to
 * load the games again, and completion does nothing.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.refresh.listener.OnRefreshListener;

class AllGameRefreshListener implements OnRefreshListener
{
    final AllGameFragment fragment;

    AllGameRefreshListener(AllGameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh()
    {
        fragment.presenter.loadGames();
    }

    public void onComplete()
    {
    }
}
