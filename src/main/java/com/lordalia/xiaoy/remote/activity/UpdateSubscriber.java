/*
 * Receives download status updates and refreshes MainActivity's progress notification. On success
 * or failure, it stops the progress subscription and cancels the notification. On success, it also
 * opens the system installer on the downloaded APK.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Intent;
import android.net.Uri;

import com.lordalia.xiaoy.remote.utils.ApkDownloader;
import com.lordalia.xiaoy.remote.utils.Logger;

import rx.Subscriber;

class UpdateSubscriber extends Subscriber {

    final MainActivity activity;

    UpdateSubscriber(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(Object o) {

        onUpdateResult((ApkDownloader.DownloadStatus) o);
    }

    public void onUpdateResult(ApkDownloader.DownloadStatus event) {

        // A null status is ignored, so no notification update happens for that tick.
        if (event != null) {

            // updateProgress runs first so that percent is current before the notification is
            // refreshed.
            event.updateProgress();

            activity.updateNotificationProgress(100, event.percent);

            // Success needs both no failure and a file. A status with neither keeps the
            // subscription running for later updates.
            if (!event.failed && event.file != null) {

                Logger.getInstance().log("更新完成");

                // The subscription is stopped before the installer starts, so no further updates
                // arrive.
                activity.progressSubscription.unsubscribe();

                activity.nm.cancel(10086);

                Intent promptInstall = new Intent(Intent.ACTION_VIEW);
                promptInstall.setDataAndType(Uri.parse("file://" + event.file.getAbsolutePath()), "application/vnd.android.package-archive");
                activity.startActivity(promptInstall);

            } else if (event.failed) {

                activity.progressSubscription.unsubscribe();

                Logger.getInstance().log("更新失败");

                activity.nm.cancel(10086);

            }

        }

    }
}
