package com.lordalia.xiaoy.remote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;
import cn.smssdk.SmsInbox;

import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServer;

/** Job 40: a notification the user opens, delivered to the manifest's receiver as JPush delivers it. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        StandInServer.startShared();
        phone = new Phone().grantPermissions();
    }

    private void openNotification(String extras) {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .setPackage(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras));
    }

    @Test
    public void anArticleNotificationOpensThatArticle() {
        openNotification("{\"openAppPage\":\"7\",\"id\":\"2001\"}");
        NewsDetailActivity news = (NewsDetailActivity) phone.run(3000);
        assertEquals("2001", news.articleId);
        shadowOf(news.webView).getWebChromeClient().onProgressChanged(news.webView, 100);
        phone.run(100);
        assertTrue(Phone.texts(news).toString(), Phone.texts(news).contains("新版本更新公告"));
    }

    @Test
    public void aLotteryNotificationAsksForLoginThenOpensTheLottery() {
        openNotification("{\"openAppPage\":\"2\"}");
        Activity login = phone.run(500);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.phone_number)).setText("13800000001");
        login.findViewById(R.id.get_verify_code).performClick();
        phone.run(300);
        ((EditText) login.findViewById(R.id.verify_code)).setText(SmsInbox.lastCode("13800000001"));
        login.findViewById(R.id.login_button).performClick();
        Activity next = phone.run(3000);
        assertTrue(login.isFinishing());
        assertTrue(String.valueOf(next), next instanceof LotteryActivity);
    }
}
