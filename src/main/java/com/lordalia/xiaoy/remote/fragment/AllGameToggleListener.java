package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

/**
 * Distinguishes single from double clicks through initialFlag, shared with AllGameToggleThread.
 */
class AllGameToggleListener implements View.OnClickListener
{
    final AllGameFragment fragment;

    AllGameToggleListener(AllGameFragment fragment)
    {
        this.fragment = fragment;
    }

    // A second click before the waiting thread resets the flag counts as a double click.
    @Override
    public void onClick(View v)
    {
        if (fragment.initialFlag)
        {
            fragment.initialFlag = false;
            AllGameToggleThread toggleThread = new AllGameToggleThread(this);
            toggleThread.start();
            // Returning keeps the first click from also counting as a double click.
            return;
        }
        fragment.initialFlag = true;
        fragment.titleBarClickListener.onDoubleClick();
    }
}
