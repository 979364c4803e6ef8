/*
 * Receives the downloaded lottery image files and decodes each one into a bitmap scaled to the
 * lottery image dimensions. The bitmaps are appended to LotteryActivity's list, which is handed to
 * setupWheel. It then enables spinning and dismisses the loading dialog. On error, spinning is
 * disabled and the dialog is dismissed.
 */
package com.lordalia.xiaoy.remote.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;

import java.io.File;
import java.util.List;

import rx.Subscriber;

class LotteryImageLoadSubscriber extends Subscriber<List<File>> {
    final LotteryActivity activity;

    LotteryImageLoadSubscriber(LotteryActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable e) {
        activity.canSpin = false;
        activity.dismissLoadingDialog();
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNext(final List<File> files) {
        loadBitmaps(files);
    }

    public void loadBitmaps(List<File> files) {
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {

                // Missing files and files that fail to decode are skipped, so the wheel may get
                // fewer bitmaps than there were files.
                if (files.get(i).exists()) {
                    LogHelper.error(files.get(i).length());
                    Bitmap bitmap = BitmapFactory.decodeFile(files.get(i).getAbsolutePath());
                    if (bitmap == null) {
                        continue;
                    }
                    Bitmap bitmapThumbnail = Bitmap.createScaledBitmap(bitmap, activity.getResources().getDimensionPixelSize(R.dimen.lottery_img_width), activity.getResources().getDimensionPixelSize(R.dimen.lottery_img_height), true);
                    // createScaledBitmap can return the source itself when the size already
                    // matches, so the source is recycled only when a new bitmap was made.
                    if (bitmapThumbnail != bitmap) {
                        bitmap.recycle();
                    }
                    if (bitmapThumbnail != null) {
                        activity.bitmaps.add(bitmapThumbnail);
                    }
                }
            }
            // For a null or empty list setupWheel is skipped, while canSpin below still becomes
            // true.
            activity.setupWheel(activity.wheelView, activity.bitmaps);
        }
        activity.canSpin = true;
        activity.dismissLoadingDialog();
    }
}
