/*
 * Feeds a ViewPager with banner images built from the recommend list of a MainInfo, repeating that
 * list endlessly. getCount reports Integer.MAX_VALUE whenever the list is non-empty.
 * instantiateItem folds the pager position back onto the list by modulo, creates an ImageView and
 * attaches a BannerClickListener for items with a non-zero banner type, then loads the picture.
 * The returned ImageView is also the page key, which isViewFromObject compares by identity and
 * destroyItem removes. isUserLoggedIn is called by the click listener to gate destinations that
 * need a login.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.domain.entity.home.MainInfo;
import com.lordalia.xiaoy.remote.domain.entity.home.RecommendItem;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

public class BannerPagerAdapter extends PagerAdapter {

    Context context;
    private MainInfo mainInfo;
    private View.OnClickListener clickListener = new PayClickListener(this);

    public BannerPagerAdapter(Context context, MainInfo mainInfo) {
        this.context = context;
        this.mainInfo = mainInfo;
    }

    @Override
    public int getCount() {
        // An empty or missing list gives 0 pages, so the pager never asks for an item; otherwise
        // the huge count lets the user keep swiping as if the list wrapped around.
        return (mainInfo == null || mainInfo.getRecommends() == null || mainInfo.getRecommends().size() == 0) ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.bg_default_image);
        imageView.setBackgroundColor(Color.parseColor("#ffffff"));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Maps the virtual position onto the list: with 3 recommends, position 7 gives 7 % 3 = 1,
        // the second item.
        int finalPosition = position % mainInfo.getRecommends().size();
        if (mainInfo != null && mainInfo.getRecommends() != null && mainInfo.getRecommends().get(finalPosition) != null) {

            final RecommendItem recommendItem = mainInfo.getRecommends().get(finalPosition);

            imageView.setClickable(true);
            // Items of banner type 0 get no listener, so tapping them does nothing even though the
            // view is marked clickable.
            if (recommendItem.getBannerType() != 0) {
                imageView.setOnClickListener(new BannerClickListener(this, recommendItem));
            }
        }
        container.addView(imageView);
        String picUrl = mainInfo.getRecommends().get(finalPosition).getPicUrl();
        if (!TextUtils.isEmpty(picUrl)) {
            // The same default drawable serves as placeholder and as error image; an empty URL
            // skips loading and leaves the plain white background.
            ImageLoader.loadImageWithFallbackTarget(context, picUrl, imageView, R.drawable.bg_default_image, R.drawable.bg_default_image);
        }

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    protected boolean isUserLoggedIn() {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(context);
        // The flag is read under "is_user_login" with false as default, so a missing entry counts
        // as logged out.
        return ((Boolean) preferenceUtil.get("is_user_login", false)).booleanValue();
    }


}
