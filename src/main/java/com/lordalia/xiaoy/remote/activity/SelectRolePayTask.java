package com.lordalia.xiaoy.remote.activity;

class SelectRolePayTask implements Runnable {

    final SelectRoleAndPayActivity activity;

    SelectRolePayTask(SelectRoleAndPayActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads the roles of the activity's game with the fixed arguments "1" and "99", as the first load.
     */
    @Override
    public void run() {
        activity.payPresenter.loadRoles(activity.gameId, "1", "99");
    }
}
