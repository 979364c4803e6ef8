// Stands in for the TakePhoto library's TakePhoto: picks pictures from the gallery or the camera and
// hands their files to a TakeResultListener.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /** One picture from the gallery. */
    void onPickFromGallery();

    /** Up to limit pictures from the gallery. */
    void onPickMultiple(int limit);

    /** A new photo from the camera, saved to outPutUri (a file uri) or, when null, to a cache file. */
    void onPickFromCapture(Uri outPutUri);

    /** Returned pictures larger than config are scaled down; null turns compression off. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
