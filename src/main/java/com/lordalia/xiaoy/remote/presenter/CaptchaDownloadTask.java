/*
 * Fetches the captcha image bytes through the CAS client and overwrites the app-private file that
 * LoginPresenter.loadCaptchaBitmap later decodes. When asked, it then posts a "createsuccess"
 * message to the presenter's handler so the screen can reload the image.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.os.Message;

import com.valrevo.cas.CasRestClient;

import java.io.IOException;
import java.io.OutputStream;

class CaptchaDownloadTask implements Runnable {
    final LoginPresenter presenter;
    final boolean notifyOnSuccess;

    CaptchaDownloadTask(LoginPresenter presenter, boolean notifyOnSuccess) {
        this.presenter = presenter;
        this.notifyOnSuccess = notifyOnSuccess;
    }

    @Override
    public void run() {
        try {
            byte b[] = CasRestClient.getKaptchaBytes(presenter.casClient);
            // Mode 0 is Context.MODE_PRIVATE, so each download replaces the previous image instead
            // of appending to it.
            OutputStream out = presenter.context.openFileOutput("file.txt", 0);
            try {
                out.write(b);
            } finally {
                out.close();
            }
            // The message is posted only after the stream is closed, and an IOException skips it
            // entirely.
            if (notifyOnSuccess) {
                Message message = new Message();
                message.obj = "createsuccess";
                presenter.handler.sendMessage(message);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
