package com.lordalia.xiaoy.remote.activity;

/**
 * Runnable that asks MyRolesActivity's bindPresenter to load the user's roles, passing the fixed
 * arguments "1" and "99".
 */
class RoleDataLoader implements Runnable {

    final MyRolesActivity activity;

    RoleDataLoader(MyRolesActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {

        activity.bindPresenter.loadUserRoles("1", "99");

    }
}
