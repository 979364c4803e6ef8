/*
 * Thread started on a first title click that waits 350 ms. If no second click has reset the shared
 * flag, it restores the flag and reports a single click to the fragment from this background
 * thread.
 */
package com.lordalia.xiaoy.remote.fragment;

class SocialContactToggleThread extends Thread
{
    final SocialContactToggleListener listener;

    SocialContactToggleThread(SocialContactToggleListener listener)
    {
        this.listener =  listener;
    }

    @Override
    public void run()
    {
        try
        {
            sleep(350L);
            if (!listener.fragment.isFirstShow)
            {
                listener.fragment.isFirstShow = true;
                listener.fragment.onTitleSingleClick();
            }
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
}
