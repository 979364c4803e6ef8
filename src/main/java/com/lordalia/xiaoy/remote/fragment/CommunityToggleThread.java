/*
 * Thread started on a first title click that waits 350 ms, then resets the fragment's first-click
 * flag; this closes the double-click window and triggers nothing else.
 */
package com.lordalia.xiaoy.remote.fragment;

class CommunityToggleThread extends Thread
{
    final CommunityToggleListener listener;

    CommunityToggleThread(CommunityToggleListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        try
        {
            sleep(350L);
            if (!listener.fragment.isFirstLoad)
                listener.fragment.isFirstLoad = true;
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
