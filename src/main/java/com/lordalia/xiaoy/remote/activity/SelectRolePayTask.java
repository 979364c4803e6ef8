package com.lordalia.xiaoy.remote.activity;

class SelectRolePayTask implements Runnable {

    final SelectRoleAndPayActivity activity;

    SelectRolePayTask(SelectRoleAndPayActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts payment for the activity's current shopItemId with the fixed arguments "1" and "99".
     */
    @Override
    public void run() {
        activity.payPresenter.pay(activity.shopItemId, "1", "99");
    }
}
