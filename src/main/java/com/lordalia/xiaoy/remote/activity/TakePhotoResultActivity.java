/*
 * Displays the photos passed in the "images" extra as a vertical list of two-image rows, loading
 * each file with Glide.
 */
package com.lordalia.xiaoy.remote.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TImage;
import com.lordalia.xiaoy.remote.R;

import java.io.File;
import java.util.ArrayList;

public class TakePhotoResultActivity extends Activity {
    ArrayList<TImage> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_layout);
        Intent intent = getIntent();
        // The extra must be a serializable ArrayList of TImage, since showImages reads its size
        // straight away.
        images = (ArrayList<TImage>) intent.getSerializableExtra("images");
        showImages();
    }

    private void showImages() {
        LinearLayout rootLayout = (LinearLayout) findViewById(R.id.llImages);
        int total = images.size();
        // The loop stops one short of the end so i + 1 is always valid. For 5 images it builds
        // rows (0,1) and (2,3); the odd remainder, index 4, is added below in a row with only its
        // first slot filled.
        for (int i = 0; i < total - 1; i+=2) {
            View image_show = LayoutInflater.from(this).inflate(R.layout.image_show, null);
            ImageView imgShow1 = (ImageView) image_show.findViewById(R.id.imgShow1);
            ImageView imgShow2 = (ImageView) image_show.findViewById(R.id.imgShow2);
            Glide.with(this).load(new File(images.get(i).getPath())).into(imgShow1);
            Glide.with(this).load(new File(images.get(i + 1).getPath())).into(imgShow2);
            rootLayout.addView(image_show);
        }
        if (images.size() % 2 == 1){
            View image_show = LayoutInflater.from(this).inflate(R.layout.image_show, null);
            ImageView imgShow1 = (ImageView) image_show.findViewById(R.id.imgShow1);
            Glide.with(this).load(new File(images.get(images.size() - 1).getPath())).into(imgShow1);
            rootLayout.addView(image_show);
        }

    }
}
