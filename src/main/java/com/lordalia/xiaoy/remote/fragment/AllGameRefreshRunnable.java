/*
 * Runnable that reloads the all-games list through the fragment's presenter whenever it is posted
 * or run.
 */
package com.lordalia.xiaoy.remote.fragment;

class AllGameRefreshRunnable implements Runnable
{
    final AllGameFragment fragment;

    AllGameRefreshRunnable(AllGameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        fragment.presenter.loadGames();
    }
}
