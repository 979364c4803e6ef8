package com.lordalia.xiaoy.remote.presenter;

class QueryRetryTask implements Runnable {
    final PayPresenter2 presenter;

    QueryRetryTask(PayPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.queryOrder();
        presenter.retryCount++;
    }
}
