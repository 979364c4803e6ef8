package com.lordalia.xiaoy.remote.utils;

import android.view.View;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.lordalia.xiaoy.remote.R;

/**
 * Starts a TakePhoto pick for the picker layouts' two buttons: btnPickByTake opens the camera,
 * any other view the gallery. create() serves the avatar (one compressed picture), create2() the
 * post editor (up to 9 pictures, compressed later by the caller).
 */
public class TakePhotoHelper {

    private final View rootView;
    private final int limit;

    private TakePhotoHelper(View rootView, int limit) {
        this.rootView = rootView;
        this.limit = limit;
    }

    public static TakePhotoHelper create(View rootView) {
        return new TakePhotoHelper(rootView, 1);
    }

    public static TakePhotoHelper create2(View rootView) {
        return new TakePhotoHelper(rootView, 9);
    }

    public void pick(View view, TakePhoto takePhoto) {
        if (limit == 1) {
            takePhoto.onEnableCompress(new CompressConfig.Builder()
                    .setMaxSize(200 * 1024).setMaxPixel(800).create(), false);
        } else {
            takePhoto.onEnableCompress(null, false);
        }
        if (view != null && view.getId() == R.id.btnPickByTake) {
            takePhoto.onPickFromCapture(null);
        } else if (limit > 1) {
            takePhoto.onPickMultiple(limit);
        } else {
            takePhoto.onPickFromGallery();
        }
    }
}
