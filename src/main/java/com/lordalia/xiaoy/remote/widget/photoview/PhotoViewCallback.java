package com.lordalia.xiaoy.remote.widget.photoview;

import android.graphics.RectF;

/**
 * Where a PhotoView was on the screen when getInfo() was asked: a zoom view animates in from
 * these bounds and back out to them.
 */
public class PhotoViewCallback {

    final RectF rect;

    PhotoViewCallback(RectF rect) {
        this.rect = rect;
    }
}
