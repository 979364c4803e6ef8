/*
 * Thread started on a first title click that waits 350 ms and reports a single click unless a
 * second click has already reset the fragment's shared flag.
 */
package com.lordalia.xiaoy.remote.fragment;

class AllGameToggleThread extends Thread
{
    final AllGameToggleListener listener;

    AllGameToggleThread(AllGameToggleListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        try
        {
            sleep(350L);
            // A flag still false means no second click came within the window; setting it true
            // closes the window for the next click.
            if (!listener.fragment.initialFlag)
            {
                listener.fragment.initialFlag = true;
                // The single-click callback runs on this background thread, not on the main
                // thread.
                listener.fragment.titleBarClickListener.onSingleClick();
            }
        }
        catch (InterruptedException ex)
        {
            ex.printStackTrace();
        }
    }
}
