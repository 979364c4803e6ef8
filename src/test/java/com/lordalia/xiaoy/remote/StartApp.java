package com.lordalia.xiaoy.remote;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.lordalia.xiaoy.remote.activity.GuideActivity;
import com.lordalia.xiaoy.remote.activity.MainActivity;
import com.lordalia.xiaoy.remote.domain.entity.home.MainInfo;
import com.lordalia.xiaoy.remote.domain.entity.home.RecommendItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubs.server.GameBoxStandIn;
import stubs.server.StandInServer;

/**
 * The README's start: the stand-ins start, the phone starts the manifest's launcher and follows the
 * app for a while, then the foreground screen, its texts and a screenshot are shown.
 * Not a test (surefire's default includes skip it): run it with
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer.startShared();
        new GameBoxStandIn("xiaoY-BOX", "{\"userID\":\"7001\",\"userName\":\"盒子玩家\"}").start();
        Phone phone = new Phone().grantPermissions().joinWifi("127.0.0.1");
        phone.launch();
        Activity shown = phone.run(Long.getLong("start.millis", 8000));
        print(shown);
        if (shown instanceof GuideActivity) {
            // First start: the user pages to the guide's last page and taps its button.
            ViewPager pages = (ViewPager) shown.findViewById(R.id.view_pager);
            pages.setCurrentItem(pages.getAdapter().getCount() - 1);
            shown.findViewById(R.id.btn_open).performClick();
            shown = phone.run(3000);
            print(shown);
        }
        MainInfo home = (MainInfo) shown.getIntent().getSerializableExtra("data");
        if (shown instanceof MainActivity && home != null) {
            StringBuilder banners = new StringBuilder("Banners (type):");
            for (RecommendItem item : home.getRecommends()) {
                banners.append(' ').append(item.getBannerType());
            }
            System.out.println(banners);
        }
        File png = Phone.screenshot(shown, new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(Activity shown) {
        System.out.println("Foreground: " + shown.getClass().getName());
        for (String text : Phone.texts(shown)) {
            System.out.println("  " + text);
        }
    }
}
