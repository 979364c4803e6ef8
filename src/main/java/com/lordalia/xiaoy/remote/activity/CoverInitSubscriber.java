/*
 * Receives the single startup result from CoverInitOnSubscribe and writes it to the log; errors
 * are only printed.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.utils.Logger;

import rx.Subscriber;

/**
 * onCompleted is empty because the value alone carries the result.
 */
class CoverInitSubscriber extends Subscriber<String> {
    final CoverActivity activity;

    CoverInitSubscriber(CoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(String o) {
        logInitResult(o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public void logInitResult(String result){
        Logger.getInstance().info("初始化结果---> " + result);
    }
}
