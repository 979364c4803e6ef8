/*
 * Handles swipe menu taps on the roles list. Menu index 0, the delete item that
 * RoleSwipeMenuCreator adds, deletes the role at the tapped row through bindPresenter.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.domain.entity.PhoneUserGameInfo;
import com.lordalia.xiaoy.remote.swipemenulist.SwipeMenu;
import com.lordalia.xiaoy.remote.swipemenulist.SwipeMenuListView;

class RoleMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

    final MyRolesActivity activity;

    RoleMenuItemClickListener(MyRolesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

        // Any other menu index falls through without doing anything.
        switch (index) {
            case 0:
                activity.bindPresenter.deleteRole(((PhoneUserGameInfo) activity.roles.get(position)).getId());
                break;
        }

        // The result is always false, whatever index was tapped.
        return false;
    }
}
