/*
 * Each test sends the JPush "notification opened" broadcast that openNotification builds, with a
 * JSON extras string. It then advances the Phone's clock with run and checks which activity is in
 * front. The article case reads the article id from the extras and completes the page load before
 * it checks the text. The lottery and gift case clears the login flag, meets the login screen,
 * logs in through Phone.logIn, and then expects the requested page.
 */
package com.lordalia.xiaoy.remote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/** A notification the user opens, delivered to the manifest's receiver as JPush delivers it. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    /**
     * Robolectric's application, used both to send the broadcast and to reach the preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // The shared server is started before every test, ahead of any broadcast that opens a
        // screen.
        StandInServer.startShared();
        phone = new Phone().grantPermissions();
    }

    private void openNotification(String extras) {
        // Category and package are both set to the app's own package name, so only the app's
        // receiver matches. The JSON goes under EXTRA_EXTRA, where the receiver reads the page and
        // id.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras));
    }

    @Test
    public void anArticleNotificationOpensThatArticle() {
        // openAppPage 7 with id 2001 should end on NewsDetailActivity, whose articleId is 2001.
        openNotification("{\"openAppPage\":\"7\",\"id\":\"2001\"}");
        NewsDetailActivity news = (NewsDetailActivity) phone.run(3000);
        assertEquals("2001", news.articleId);
        // Reporting progress 100 through the shadow WebView's chrome client counts as a finished
        // page load, and the following run lets the screen update.
        shadowOf(news.webView).getWebChromeClient().onProgressChanged(news.webView, 100);
        phone.run(100);
        assertTrue(Phone.texts(news).toString(), Phone.texts(news).contains("新版本更新公告"));
    }

    /** Lottery (2) and gift centre (3) pushes need a login: the login screen first, then the page. */
    @Test
    public void aLotteryOrGiftNotificationAsksForLoginThenOpensItsPage() {
        // Each row pairs an openAppPage value with the class name of the page it should open after
        // login.
        String[][] pages = {{"2", LotteryActivity.class.getName()}, {"3", RobGiftBagActivity.class.getName()}};
        for (String[] page : pages) {
            // The flag is reset on each pass, so the second page also starts from a logged-out app
            // after the first pass logged in.
            PreferenceUtil.getInstance(app).put("is_user_login", false);
            openNotification("{\"openAppPage\":\"" + page[0] + "\"}");
            Activity login = phone.run(500);
            assertTrue(String.valueOf(login), login instanceof LoginActivity);
            phone.logIn(login, "13800000001");
            Activity next = phone.foreground();
            assertEquals(page[1], next.getClass().getName());
            // The page is finished so the next pass's foreground check cannot pick it up.
            next.finish();
        }
    }
}
