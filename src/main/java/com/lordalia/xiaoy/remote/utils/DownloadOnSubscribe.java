/*
 * Streams a URL into a local file and emits the finished file under its renamed name, resuming
 * from the bytes the file already holds. The request asks only for the remaining byte range. A 206
 * reply is appended, any other success overwrites from zero, and an error status deletes the file
 * and reports failure. Progress goes into the owner's shared downloadStatus as bytes arrive, and
 * ".part" is dropped from the name once the stream ends.
 */
package com.lordalia.xiaoy.remote.utils;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import rx.Observable;
import rx.Subscriber;

class DownloadOnSubscribe implements Observable.OnSubscribe {
        final File file;
        final  ApkDownloader owner;
        final String url;

        DownloadOnSubscribe(ApkDownloader owner,File file, String url) {
            this.owner = owner;
            this.file = file;
            this.url = url;
        }

        @Override
        public void call(Object o) {
            this.downloadFile((Subscriber)o);
        }

        public void downloadFile(Subscriber<? super File> subscriber) {
            // A null file comes from LocateDownloadFileOnSubscribe when this process already has
            // its .part file; the "正在下载" message tells DownloadSubscriber not to flag failure.
            if (file == null ) {
                Logger.getInstance().log("正在下载");
                subscriber.onError(new Exception("正在下载"));
            } else {
                // Both counters start from the existing size so progress includes earlier bytes.
                owner.downloadStatus.downloadedLength = file.length();
                owner.downloadStatus.startPosition = file.length();
                try {
                    int downloadedSize = 0;
                    int partLength;
                    byte[] buffer = new byte[8192];
                    Request.Builder builder = new Request.Builder();
                    // Example: a 4096-byte partial file sends "bytes=4096-"; an empty file
                    // requests the whole body.
                    if (file.length() > downloadedSize) {
                        builder.addHeader("Range", "bytes=" + file.length() + "-");
                    }
                    // Keeps the body uncompressed so appended bytes line up with the file's
                    // offset.
                    builder.addHeader("Accept-Encoding", "identity");
                    Request request = builder.url(url)
                            .build();

                        Response response = owner.httpClient.newCall(request).execute();
                        if (response != null) {
                            if (!response.isSuccessful()) {
                                response.body().close();
                                // The next try starts afresh (a part already whole gets 416 for ever).
                                file.delete();
                                subscriber.onError(new Exception("下载失败"));
                                return;
                            }
                            // Only 206 Partial Content means the server honoured the range; a 200
                            // resends the whole body.
                            boolean append = response.code() == 206;
                            if (!append) {
                                // A full resend restarts counting, since the file will be
                                // truncated.
                                owner.downloadStatus.downloadedLength = 0;
                                owner.downloadStatus.startPosition = 0;
                            }
                            InputStream is = response.body().byteStream();
                            FileOutputStream os = null;
                            try {
                                os = new FileOutputStream(
                                        file.getAbsoluteFile(), append);
                                while ((partLength = is.read(buffer)) != -1) {
                                    // Counted per chunk so callers polling downloadStatus see
                                    // growth during the transfer.
                                    owner.downloadStatus.downloadedLength += partLength;
                                    os.write(buffer, 0, partLength);
                                }
                            } finally {
                                // Nested finally closes the input stream even if closing the
                                // output throws.
                                try {
                                    if (os != null) {
                                        os.close();
                                    }
                                } finally {
                                    is.close();
                                }
                            }
                            String fileName = file.getName();
                            // Example: xiaoy_proc_1234_2048_.apk.part becomes
                            // xiaoy_proc_1234_2048_.apk; every ".part" occurrence is removed.
                            fileName = fileName.replace(".part", "");
                            File downFile = new File(file.getParentFile(), fileName);
                            // A failed rename is reported as a download error rather than emitting
                            // the old file.
                            if(file.renameTo(downFile))
                                subscriber.onNext(downFile);
                            else
                                subscriber.onError(new Exception("下载失败"));
                        }

                } catch (IOException e) {
                    // Only IOException is caught here; it covers the network call, reading and
                    // writing.
                    subscriber.onError(e);
                    e.printStackTrace();
                }
            }
        }


    }
