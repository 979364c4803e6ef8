/*
 * Shows a swipeable, zoomable gallery of the image URLs carried in a serialized TagObj extra.
 * onCreate finds the pager, back button and page label, then reads the extra, fills imageUrls,
 * sets the label and opens the pager at the tag's file index. PictureAdapter reads imageUrls live,
 * so it shows whatever list the field holds at that moment.
 */
package com.lordalia.xiaoy.remote.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.domain.entity.TagObj;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.widget.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PictureViewPagerActivity extends BaseActivity {
    private ViewPager pager;
    private ImageView backButton;
    TextView pageIndex;

    List<String> imageUrls;
    private TagObj tagObj;
    private PictureAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_viewpager);
        initViews();
        // Must run after initViews, because it writes to pager and pageIndex.
        unregisterLoginReceiver();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new PictureCloseClickListener(this));
        pager = (ViewPager) findViewById(R.id.picture_pager);
        pageIndex = (TextView) findViewById(R.id.page_index);
        pager.setOnPageChangeListener(new PicturePageChangeListener(this));
    }

    private void unregisterLoginReceiver() {
        // Starts as an empty list so that the adapter's count is 0 rather than failing when the
        // extra is missing; in that case no adapter is attached.
        imageUrls = new ArrayList<String>();
        tagObj = (TagObj) getIntent().getSerializableExtra("tag");
        if (tagObj != null) {
            imageUrls = tagObj.getImageUrls();
            // The integer addition happens before the concatenation: a file index of 2 with five
            // URLs gives "3/5".
            pageIndex.setText(tagObj.getFileIndex() + 1 + "/" + imageUrls.size()); //初次设置文件位置
            if (adapter == null) {
                adapter = new PictureAdapter();
                pager.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            pager.setCurrentItem(tagObj.getFileIndex());
        }
    }

    private class PictureAdapter extends PagerAdapter {

        @Override public int getCount() {
            return imageUrls.size();
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Each page gets a new zoom-enabled PhotoView. The view itself is returned as the page
         * key, which is why isViewFromObject compares by identity and destroyItem can remove it
         * directly.
         */
        @Override public Object instantiateItem(ViewGroup container, int position) {
            PhotoView imageView = new PhotoView(PictureViewPagerActivity.this);
            imageView.enableZoom();
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ImageLoader.loadImage(PictureViewPagerActivity.this, imageUrls.get(position),
                imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
