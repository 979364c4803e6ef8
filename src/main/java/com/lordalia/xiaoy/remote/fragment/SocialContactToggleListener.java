package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

/**
 * Splits title clicks into single and double clicks, sharing isFirstShow with a
 * SocialContactToggleThread.
 */
class SocialContactToggleListener implements View.OnClickListener
{
    final SocialContactFragment fragment;

    SocialContactToggleListener(SocialContactFragment fragment)
    {
        this.fragment = fragment;
    }

    // A second click before the waiting thread resets the flag counts as a double click.
    @Override
    public void onClick(View v)
    {
        if (fragment.isFirstShow)
        {
            // Cleared before the thread starts, so the thread sees this click as pending.
            fragment.isFirstShow = false;
            SocialContactToggleThread thread = new SocialContactToggleThread(this);
            thread.start();
        } else
        {
            fragment.isFirstShow = true;
            fragment.onTitleDoubleClick();
        }
    }
}
