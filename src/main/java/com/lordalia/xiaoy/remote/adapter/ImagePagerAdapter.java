/*
 * Pager adapter showing one stretched image per URL. Each page is a new ImageView built in
 * instantiateItem and filled through ImageLoader. The default image resource is passed as both
 * fallback arguments. destroyItem removes the page view again.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.utils.ImageLoader;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    Context context;

    private List<ImageView> imageViews;

    private List<String> urls;

    private int currentIndex;

    public ImagePagerAdapter(Context context, List<ImageView> imageViews, List<String> urls) {
        this.imageViews = imageViews;
        this.context = context;
        this.urls = urls;
    }


    @Override
    public int getCount() {
        // Page count follows urls alone, so the list given to the constructor must not be null.
        return urls.size();
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is made on every call. The returned view is also the page key, which
        // isViewFromObject matches by identity.
        ImageView imageView = new ImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imageView);
        ImageLoader.loadImageWithFallbackTarget(context, urls.get(position), imageView, R.drawable.bg_default_image, R.drawable.bg_default_image);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the key view undoes the addView done in instantiateItem.
        container.removeView((View)object);
    }
}
