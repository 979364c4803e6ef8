/*
 * Startup work that runs when a subscriber attaches. It adds the bundled server certificate, then
 * with a network starts the main-info request, plus the user-info request for a logged-in user. It
 * then refreshes online config, records the app start and emits a single "success" value.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.data.net.certificate.CertificateStore;
import com.valrevo.statistic.XiaoyEventAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

class CoverInitOnSubscribe implements Observable.OnSubscribe<String> {
    final CoverActivity activity;

    CoverInitOnSubscribe(CoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        initialize(subscriber);
    }

    public void initialize(Subscriber<? super String> subscriber) {

        try {
            // A failure to open or read the asset is only printed, and the remaining startup steps
            // still run.
            CertificateStore.addCertificate(activity.getAssets().open("server.cer"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Without a network both requests are skipped, so activity.mainInfo keeps whatever value
        // it had.
        if (activity.isNetworkAvailable()) {
            activity.executeMainInfoCase();
            if (activity.isUserLoggedIn()) {
                activity.executeInfoCase();
            }
        }

        OnlineConfigAgent.getInstance().updateOnlineConfig(activity);
        XiaoyEventAgent.onAppStart(activity.statisticSpy, null);
        // Only onNext is called; this source never calls onCompleted or onError.
        subscriber.onNext("success");
    }
}
