/*
 * Writes an OkHttp response body for a splash image into the given file. When the bytes written
 * differ from the reported length, it removes the cached splash file named after the encoded URL.
 * Network failures are ignored.
 */
package com.lordalia.xiaoy.remote.widget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.lordalia.xiaoy.remote.utils.Base64Encoder;
import com.lordalia.xiaoy.remote.utils.FileUtils;
import com.lordalia.xiaoy.remote.utils.Logger;

class SplashImageDownloadCallback implements Callback {

    final SplashUrlAction outer;
    final File file;
    final String fileName;

    /**
     * fileName holds the image URL, whose encoding names the cached file that is deleted on a size
     * mismatch.
     */
    SplashImageDownloadCallback(SplashUrlAction outer, final File file, String url) {
        this.outer = outer;
        this.file = file;
        this.fileName = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {

    }

    @Override
    public void onResponse(Call call, Response response) {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        long current = 0, total = 0;
        try {
            //文件大小
            ResponseBody body = response.body();
            // On an unsuccessful response nothing is read, so current and total both stay 0 and
            // the finally block deletes nothing.
            if (!response.isSuccessful()) {
                body.close();
                return;
            }
            is = body.byteStream();
            total = body.contentLength();
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                current += len;
            }
            fos.flush();
            // An unknown length reads as -1, so after a full read total takes the byte count and
            // the check below passes.
            if (total < 0) total = current;
            Logger.getInstance().log("文件下载成功");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.getInstance().log("文件下载失败");
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
            //判断与LocalSize是否一致。
            if (current != total) {
                // Example: a 5000-byte body that throws after 2048 bytes leaves current at 2048
                // against total 5000, so the cached file is deleted.
                boolean result = FileUtils.deleteRecursively(new File(outer.manager.splashDir, Base64Encoder.encodeString(fileName)));
                Logger.getInstance().log("文件下载失败-->" + result);
            }
        }
    }
}
