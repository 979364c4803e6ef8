/*
 * The tests launch the app with phone.launch and advance time with phone.run, which returns the
 * activity in front. startHome first clears the first-start flag, so the launch ends on
 * MainActivity, while a plain launch shows GuideActivity. The shared server is started before each
 * test. One test stops it to reach the net error page, then restarts it for the retry. The other
 * tests check the guide pages, the splash on a second start, the draggable news holder, a banner
 * click and the logged-out personal tab.
 */
package com.lordalia.xiaoy.remote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.squareup.okhttp.ConnectionPool;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.StandInServer;

/** The start through the splash and the guide to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private final Phone phone = new Phone().grantPermissions();

    @Before
    public void freshStart() throws Exception {
        StandInServer.startShared();
    }

    @Test
    public void firstStartShowsTheGuideWhoseButtonOpensTheHomeScreen() {
        phone.launch();
        Activity guide = phone.run(4000);
        assertEquals(GuideActivity.class, guide.getClass());
        // The guide has its statistics recorder set up.
        assertTrue(((GuideActivity) guide).statisticSpy != null);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.view_pager);
        assertEquals(4, pages.getAdapter().getCount());
        // Index 3 is the last of the four pages, where the open button is visible.
        pages.setCurrentItem(3);
        View open = guide.findViewById(R.id.btn_open);
        assertEquals(View.VISIBLE, open.getVisibility());
        open.performClick();
        Activity main = phone.run(3000);
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(Phone.texts(main).contains("新版本更新公告"));
        // Six recommended entries come from the home data the server returns.
        assertEquals(6, ((MainActivity) main).mainInfo.getRecommends().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void secondStartShowsTheSplashImageAndGoesStraightHome() {
        phone.launch();
        // The first launch passes through the guide, whose open button leads home, and home is
        // then finished before the second launch.
        phone.run(4000).findViewById(R.id.btn_open).performClick();
        phone.run(500).finish();
        Activity cover = phone.launch();
        phone.run(500);
        // The default cover is gone, and the splash view shows a bitmap instead.
        assertEquals(View.GONE, cover.findViewById(R.id.rl_default).getVisibility());
        assertTrue(cover.findViewById(R.id.iv_splash).getBackground() instanceof BitmapDrawable);
        assertEquals(MainActivity.class, phone.run(3000).getClass());
    }

    @Test
    public void draggingTheNewsUpOpensTheHolderOverThePageAndBackPutsItBack() {
        MainActivity main = startHome();
        View holder = main.findViewById(R.id.mh_container);
        View page = main.findViewById(R.id.rl_home_page);
        // The holder's top before the drag, which back must restore.
        int below = holder.getTop();
        int[] at = new int[2];
        holder.getLocationInWindow(at);
        // Centre of the holder in window coordinates, because the events go to the decor view.
        float x = at[0] + holder.getWidth() / 2f, y = at[1] + holder.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View window = main.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves of 30 pixels, 10 ms apart, make a 150-pixel drag up, matching the UP at y
            // - 150.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 150, 0));
        // Frames are run so the holder's movement settles before its bounds are read.
        phone.frames(main);
        assertTrue(main.isHolderOpened());
        // Opened, the holder covers the page from top 0 down to the page's height.
        assertEquals(0, holder.getTop());
        assertEquals(page.getHeight(), holder.getBottom());
        main.onBackPressed();
        phone.frames(main);
        assertEquals(below, holder.getTop());
        assertEquals(page.getHeight(), holder.getBottom());
    }

    @Test
    public void bannerOfType6OpensTheArticle() {
        MainActivity main = startHome();
        ViewPager banners = (ViewPager) main.findViewById(R.id.vp_banner);
        View shown = null;
        // The banner on screen is the child whose left edge equals the pager's scroll offset.
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAt(i).getLeft() == banners.getScrollX()) shown = banners.getChildAt(i);
        }
        shown.performClick();
        // The click only starts the activity, so the recorded intent is checked without running
        // it.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2001", opened.getStringExtra("articleId"));
    }

    @Test
    public void personalTabAsksForLoginWhenLoggedOut() {
        MainActivity main = startHome();
        main.findViewById(R.id.rb_personal).performClick();
        // The tab asks for a login through a started-for-result LoginActivity, and the bottom bar
        // stays on the home tab.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(R.id.rb_home, ((RadioGroup) main.findViewById(R.id.ll_bottom_navigator)).getCheckedRadioButtonId());
    }

    @Test
    public void serverDownShowsTheNetErrorPageWhoseRetryLoadsHome() throws Exception {
        // startShared followed by stop leaves no server, and evictAll drops OkHttp's pooled
        // connections so no request reuses an earlier socket.
        StandInServer.startShared().stop();
        ConnectionPool.getDefault().evictAll();
        MainActivity main = startHome();
        // While the error page shows, the news holder is invisible.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.mh_container).getVisibility());
        assertTrue(Phone.texts(main).contains("重新加载"));
        // The server is back before retry is tapped, so the reload can succeed.
        StandInServer.startShared();
        main.findViewById(R.id.btn_retry).performClick();
        phone.run(3000);
        assertEquals(View.VISIBLE, main.findViewById(R.id.mh_container).getVisibility());
        assertTrue(Phone.texts(main).contains("新版本更新公告"));
    }

    private void notFirstStart() {
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).put("PRE_CURRENT_VERSION_IS_FIRST_START", false);
    }

    private MainActivity startHome() {
        notFirstStart();
        phone.launch();
        return (MainActivity) phone.run(4000);
    }
}
