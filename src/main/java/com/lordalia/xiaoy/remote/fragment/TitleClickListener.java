/*
 * Click handler for the social fragment's title that only writes a log line and changes no state.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

import com.lordalia.xiaoy.remote.utils.Logger;

class TitleClickListener implements View.OnClickListener
{
    final SocialContactFragment fragment;

    TitleClickListener(SocialContactFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        Logger.getInstance().log("好友圈title点击");
    }
}
