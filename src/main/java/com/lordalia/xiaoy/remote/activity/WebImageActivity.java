/*
 * Shows one web image full screen in a zoomable PhotoView. onCreate looks up the views, reads the
 * URL from the image intent extra, adds a long-click listener and hands the URL and view to
 * ImageLoader. initViews must run before setupListeners and loadImage because both use photoView.
 * readIntent must run before loadImage because loadImage uses imageUrl.
 */
package com.lordalia.xiaoy.remote.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.widget.photoview.PhotoView;

public class WebImageActivity extends AppCompatActivity {
    String imageUrl;
    private PhotoView photoView;
    PopupWindow popupWindow;
    RelativeLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_image);
        initViews();
        readIntent();
        setupListeners();
        loadImage();
    }

    private void setupListeners() {
        photoView.setOnLongClickListener(new WebImageLongClickListener(this));
    }

    private void loadImage() {
        ImageLoader.loadImage(this, imageUrl, photoView);
    }

    private void readIntent() {
        // getStringExtra gives null when the extra is missing; that null is logged and passed to
        // ImageLoader as is.
        imageUrl = getIntent().getStringExtra("image");
        Logger.log("WebImageActivity", "url:" + imageUrl);
    }

    private void initViews() {
        photoView = (PhotoView) findViewById(R.id.pv_img);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        photoView.enableZoom();
        // FIT_CENTER scales the whole image to fit inside the view, keeping its aspect ratio,
        // before any zoom.
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
}
