package com.lordalia.xiaoy.remote.activity;

class SelectRolePayTask implements Runnable {

    final SelectRoleAndPayActivity activity;

    SelectRolePayTask(SelectRoleAndPayActivity activity) {
        this.activity = activity;
    }

    /**
     * Reloads the roles for the activity's current shopItemId with the fixed arguments "1" and "99".
     */
    @Override
    public void run() {
        activity.payPresenter.loadRoles(activity.shopItemId, "1", "99");
    }
}
