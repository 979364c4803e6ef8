/*
 * A Runnable that reissues the presenter's order query and then increments the presenter's retry
 * counter.
 */
package com.lordalia.xiaoy.remote.presenter;

class QueryRetryTask implements Runnable {
    final SelectRoleAndPayPresenter presenter;

    QueryRetryTask(SelectRoleAndPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.queryOrder();
        presenter.retryCount++;
    }
}
