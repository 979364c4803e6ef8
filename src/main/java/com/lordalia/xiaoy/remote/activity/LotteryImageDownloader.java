/*
 * An Rx source that downloads the image of each lottery item with the activity's OkHttp client.
 * Downloads run one at a time, in list order, inside call itself. Each body is saved under the
 * app's files directory, named by LotteryActivity.md5 of its URL. The file list is emitted and
 * completed only when every item produced a file. A failed request stops the loop and reports its
 * error at once.
 */
package com.lordalia.xiaoy.remote.activity;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class LotteryImageDownloader implements Observable.OnSubscribe<List<File>> {
    final LotteryActivity activity;

    /**
     * Raw list; downloadImages casts it to a list of LotteryItem.
     */
    final List items;

    LotteryImageDownloader(LotteryActivity activity, List items) {
        this.activity = activity;
        this.items = items;

    }

    @Override
    public void call(final Subscriber<? super List<File>> subscriber) {
        downloadImages(subscriber);
    }

    public void downloadImages(Subscriber<? super List<File>> subscriber) {
        List<File> result = new ArrayList<>();
        for(LotteryItem msg : (List<LotteryItem>)this.items) {
            Request request = new Request.Builder().url(msg.getImgUrl()).build();

            try {
                // execute() blocks. An IOException from the request goes to the outer catch, which
                // ends the whole download.
                Response response = activity.client.newCall(request).execute();
                byte[] cache = new byte[2048];
                InputStream is = null;
                FileOutputStream fos = null;
                File file = null;

                try {
                    is = response.body().byteStream();
                    // The body stream is taken before the status check, so the finally block still
                    // closes it for a non-success reply. That reply is then treated like a failed
                    // write.
                    if(!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    file = new File(activity.getFilesDir(), LotteryActivity.md5(msg.getImgUrl()));
                    fos = new FileOutputStream(file);

                    int bytesRead;
                    while((bytesRead = is.read(cache)) != -1) {
                        fos.write(cache, 0, bytesRead);
                    }

                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A partly written file is deleted and set to null, so this item is left out
                    // of the result.
                    if(file != null) {
                        file.delete();
                        file = null;
                    }
                } finally {
                    if(is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                            ;
                        }
                    }

                    if(fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                            ;
                        }
                    }

                }

                if(file != null) {
                    result.add(file);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Returns right away, so no onNext or second terminal event follows.
                subscriber.onError(e);
                return;
            }
        }

        // Example: 5 items with one failed write give 4 files, so onError with an
        // incomplete-download message is sent instead of onNext.
        if(result.size() == this.items.size()) {
            subscriber.onNext(result);
            subscriber.onCompleted();
        } else {
            subscriber.onError(new Exception("下载文件不全"));
        }

    }
}
