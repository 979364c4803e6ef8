/*
 * Robolectric tests for logging in and out against the shared StandInServer. setUp launches the
 * app onto MainActivity, kept in main, and openLogin taps the personal tab, which brings up
 * LoginActivity while logged out. Each login path, SMS code read from SmsInbox, password with the
 * captcha the server last issued, or the weixin button, ends in assertLoggedIn, which delivers the
 * login screen's result back to main through receiveResult and then looks for the user on the
 * personal tab. Logging out is checked both on screen and by the old login URL failing on the
 * server.
 */
package com.lordalia.xiaoy.remote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import cn.smssdk.SmsInbox;
import stubs.server.StandInServer;

/** Log in from the personal tab in each of the three ways; log out in Settings. */
@RunWith(RobolectricTestRunner.class)
public class LoginLogoutTest {
    /**
     * The seed user's number used by every test; its password is the demo123 typed below.
     */
    private static final String PHONE = "13800000001";
    private StandInServer server;
    private Phone phone;
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.startShared();
        phone = new Phone().grantPermissions();
        // Not the first start: the launcher goes through the cover straight to the home screen.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).put("PRE_CURRENT_VERSION_IS_FIRST_START", false);
        phone.launch();
        main = phone.run(4000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
    }

    /** Taps the personal tab; logged out, the login screen comes up. */
    private Activity openLogin() {
        main.findViewById(R.id.rb_personal).performClick();
        Activity login = phone.run(500);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        return login;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private void requestSmsCode(Activity login) {
        type(login, R.id.phone_number, PHONE);
        login.findViewById(R.id.get_verify_code).performClick();
        // Gives the code request time to reach the server, so SmsInbox holds a code when it is
        // read.
        phone.run(300);
    }

    /** The login screen closes with RESULT_OK back to the home screen, whose personal tab shows the user. */
    private void assertLoggedIn(Activity login) {
        phone.run(3000);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The result is handed to main by hand with an intent naming LoginActivity, the screen
        // whose result it is.
        shadowOf(main).receiveResult(new Intent(main, LoginActivity.class), Activity.RESULT_OK, null);
        // main must be the activity in front again once the result has been handled.
        assertSame(main, phone.run(3000));
        assertTrue(Phone.texts(main).toString(), Phone.texts(main).contains("小Y玩家"));
    }

    @Test
    public void logInBySmsCode() {
        Activity login = openLogin();
        requestSmsCode(login);
        // lastCode reads the code most recently sent to this number.
        type(login, R.id.verify_code, SmsInbox.lastCode(PHONE));
        login.findViewById(R.id.login_button).performClick();
        assertLoggedIn(login);
    }

    @Test
    public void logInByPasswordAndCaptcha() {
        Activity login = openLogin();
        login.findViewById(R.id.password_login).performClick();
        phone.run(1000);
        assertNotNull(((ImageView) login.findViewById(R.id.kaptchaImg)).getDrawable());
        type(login, R.id.phone_number, PHONE);
        type(login, R.id.password, "demo123");
        // The captcha the server last issued, which matches the image just loaded.
        type(login, R.id.kaptchaCode, server.cas.lastCaptcha);
        login.findViewById(R.id.login_button).performClick();
        assertLoggedIn(login);
    }

    @Test
    public void logInByWeChat() {
        Activity login = openLogin();
        login.findViewById(R.id.weixin_login).performClick();
        assertLoggedIn(login);
    }

    @Test
    public void loginErrorsShowTheReasonAndStay() {
        Activity login = openLogin();
        // Nothing typed yet, so the empty phone number is refused first.
        login.findViewById(R.id.login_button).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        requestSmsCode(login);
        // A code sure to differ from the one sent: 000000, or 111111 if 000000 happened to be the
        // code.
        type(login, R.id.verify_code, "000000".equals(SmsInbox.lastCode(PHONE)) ? "111111" : "000000");
        login.findViewById(R.id.login_button).performClick();
        phone.run(2000);
        assertEquals("请核对登录信息并重试", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.password_login).performClick();
        phone.run(1000);
        type(login, R.id.password, "demo123");
        // Prefixing x makes the captcha wrong while the password is right, so the refusal comes
        // from the captcha alone.
        type(login, R.id.kaptchaCode, "x" + server.cas.lastCaptcha);
        login.findViewById(R.id.login_button).performClick();
        assertSame(login, phone.run(2000));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the refusal the password field is cleared.
        assertEquals("", ((EditText) login.findViewById(R.id.password)).getText().toString());
    }

    @Test
    public void logOutInSettings() throws Exception {
        Activity login = openLogin();
        login.findViewById(R.id.weixin_login).performClick();
        assertLoggedIn(login);
        // The login URL saved under LOGIN_STS is kept so the end of the test can ask the server
        // whether it still exists.
        String tgt = PreferenceManager.getDefaultSharedPreferences(main).getString("LOGIN_STS", "");

        main.findViewById(R.id.tvSetting).performClick();
        Activity settings = phone.run(1000);
        assertTrue(String.valueOf(settings), settings instanceof SettingActivity);
        settings.findViewById(R.id.ib_logout).performClick();
        phone.run(3000);
        assertTrue(settings.isFinishing());
        // The settings screen's own result code is passed on, whatever it set.
        shadowOf(main).receiveResult(new Intent(main, SettingActivity.class), shadowOf(settings).getResultCode(), null);
        phone.run(1000);

        // openLogin asserts the login screen comes up, which only happens when logged out.
        openLogin();
        HttpURLConnection old = (HttpURLConnection) new URL(tgt).openConnection();
        // The server answers 404 for the old login URL, so the logout reached the server too.
        assertEquals(404, old.getResponseCode());
    }
}
