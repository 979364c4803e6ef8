/*
 * Posted by the reload button handler after its delay; it asks the social fragment's presenter to
 * load the phone friend list.
 */
package com.lordalia.xiaoy.remote.fragment;

class ReloadRunnable implements Runnable
{
    final ReloadClickListener clickListener;

    ReloadRunnable(ReloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.fragment.presenter.loadPhoneFriendList();
    }
}
