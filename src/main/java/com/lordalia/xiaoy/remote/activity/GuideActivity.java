/*
 * Full-screen first-run guide that pages through four images, with a dot indicator swapped to
 * match the current page and an open button shown only on the last page. The inner adapter builds
 * one ImageView per page. Its setPrimaryItem drives the indicator, the button and currentPage in
 * the outer activity. fighting starts MainActivity, forwards the incoming "data" extra and
 * finishes the guide. Statistics are reported on each start through the injected spy.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;
import com.valrevo.statistic.XiaoyEventAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GuideActivity extends BaseActivity {
    @Inject StatisticSpyImpl statisticSpy;
    private ViewPager viewPager;
    private ImageView indicatorImage;
    private List<Integer> guidePages;
    private List<Integer> dotPages;
    private Button openButton;

    private int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView adds the content.
        setFullScreen();
        // Injection runs here so statisticSpy is ready when onStart reports to it.
        getComponent().inject(this);
        setContentView(R.layout.activity_guide);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        indicatorImage = (ImageView) findViewById(R.id.ivImgIndicator);
        openButton = (Button) findViewById(R.id.btn_open);
        guidePages = new ArrayList<>();
        guidePages.add(R.drawable.guide_1);
        guidePages.add(R.drawable.guide_2);
        guidePages.add(R.drawable.guide_3);
        guidePages.add(R.drawable.guide_4);
        dotPages = new ArrayList<>();
        // Dot images are indexed in parallel with guidePages, so both lists must keep the same
        // length; setPrimaryItem looks up the dot by page position.
        dotPages.add(R.drawable.dot_focus1);
        dotPages.add(R.drawable.dot_focus2);
        dotPages.add(R.drawable.dot_focus3);
        dotPages.add(R.drawable.dot_focus4);
        // With the limit equal to the page count, all four pages stay alive off-screen instead of
        // being rebuilt on swipes.
        viewPager.setOffscreenPageLimit(guidePages.size());
        viewPager.setAdapter(new GuidePagerAdapter(this, guidePages));

    }


    @Override
    protected void onStart() {
        super.onStart();
        XiaoyEventAgent.onInit(statisticSpy, "GuideActivity", null);
    }

    @Override
    protected void setFullScreen() {
        Window window = getWindow();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Low-profile mode dims the system bars on top of the full-screen flag.
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        window.setAttributes(lp);
    }

    public void fighting(View v) {
        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
        // Forwards whatever Serializable arrived under "data", including null when none was
        // passed.
        intent.putExtra("data", getIntent().getSerializableExtra("data"));
        startActivity(intent);
        // Finishing removes the guide from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    /**
     * Pager adapter that writes into the outer activity's views, so it only works as an inner
     * class of GuideActivity.
     */
    class GuidePagerAdapter extends PagerAdapter {

        private Context context;
        private List<Integer> pages;

        public GuidePagerAdapter(Context context, List<Integer> pages) {
            this.context = context;
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setImageResource(pages.get(position));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // This tag is what getItemPosition reads back.
            imageView.setTag(position);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public int getItemPosition(Object object) {
            // Returns the index stored by instantiateItem, so each page reports the position it
            // was created at.
            return (int) ((ImageView) object).getTag();
        }


        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Only the last page, e.g. position 3 of 4, shows the open button at full opacity;
            // others hide it but keep its layout space.
            if(position == pages.size() - 1){
                openButton.setAlpha(1.0f);
                openButton.setVisibility(View.VISIBLE);
            }else{
                openButton.setVisibility(View.INVISIBLE);
            }
            // Records the page the pager settled on and picks the matching dot image.
            currentPage = position;
            indicatorImage.setImageResource(dotPages.get(position));
        }
    }
}
