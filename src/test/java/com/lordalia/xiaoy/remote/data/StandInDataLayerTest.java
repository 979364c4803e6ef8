/*
 * Drives real use cases and presenters, built from the application's dependency graph, against a
 * StandInServer and asserts on what comes back or what a recording view is told. Views append to
 * the synchronized seen list, and runUntil waits for background work. It alternately runs the main
 * looper and sleeps until a condition holds. Before each test the server certificate from the
 * app's assets is pinned, so CAS calls can connect.
 */
package com.lordalia.xiaoy.remote.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.core.component.ApplicationComponent;
import com.lordalia.xiaoy.remote.data.net.certificate.CertificateStore;
import com.lordalia.xiaoy.remote.data.utils.CasClientDeamo;
import com.lordalia.xiaoy.remote.domain.entity.feedback.FeedBack;
import com.lordalia.xiaoy.remote.domain.entity.home.Information;
import com.lordalia.xiaoy.remote.domain.entity.home.MainInfo;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.UserInfo;
import com.lordalia.xiaoy.remote.domain.interactor.FeedBackListUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserInfo;
import com.lordalia.xiaoy.remote.domain.interactor.MainInfoCase;
import com.lordalia.xiaoy.remote.domain.interactor.RegisterUseCase;
import com.lordalia.xiaoy.remote.presenter.FeedBackPresenter;
import com.lordalia.xiaoy.remote.presenter.LoginPresenter;
import com.lordalia.xiaoy.remote.view.FeedBackView;
import com.lordalia.xiaoy.remote.view.LoginView;
import com.valrevo.cas.CasRestClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;

/** The data layer (use case, repository, ApiService, ApiConnection, CAS client) against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class StandInDataLayerTest {
    private StandInServer server;
    private Yremote2Application app;
    private ApplicationComponent graph;
    /**
     * Shared by the test thread and the recording views' callbacks. It keeps messages in arrival
     * order, and its string form, such as [ok], is compared directly.
     */
    private final List<String> seen = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        // startShared reuses one server, so state a test changes, such as expired tickets, can
        // carry over to later tests.
        server = StandInServer.startShared();
        app = (Yremote2Application) RuntimeEnvironment.getApplication();
        graph = app.getAppComponent();
        // The cover screen pins the server certificate before any CAS call.
        CertificateStore.addCertificate(app.getAssets().open("server.cer"));
    }

    @Test
    public void homePageGivesOneTabPerCategoryWithItsArticles() {
        // toBlocking().single() waits for exactly one MainInfo and fails if the observable emits
        // none or more than one.
        MainInfo home = new MainInfoCase(graph.repository(), graph.threadExecutor(), graph.postExecutionThread())
                .buildUseCaseObservable().toBlocking().single();
        // The server's home data gives three categories. The second category's first article has
        // id 2003 and category 2, and the first category holds two articles.
        assertEquals(3, home.getInfo().size());
        Information guides = home.getInfo().get(1);
        assertEquals("攻略", guides.getTitle());
        assertEquals("2003", guides.getList().get(0).getArticleId());
        assertEquals(2, guides.getList().get(0).getCategory());
        assertEquals(2, home.getInfo().get(0).getList().size());
        assertTrue(home.getRecommends().size() > 0);
    }

    @Test
    public void passwordLoginLoadsTheUserAndAnExpiredTicketFailsLater() throws Exception {
        // login returns only after the view has recorded something, so seen holds just the success
        // marker here.
        LoginPresenter presenter = login("demo", "demo123");
        assertEquals("[ok]", seen.toString());
        assertEquals("10001", Yremote2Application.getInstance().getPhoneUser().getId());

        // Invalidates every ticket on the server's CAS side, so the next authenticated call is
        // refused.
        server.cas.expireAll();
        UserInfo after = new GetUserInfo(graph.repository(), graph.threadExecutor(), graph.postExecutionThread())
                .buildUseCaseObservable().toBlocking().single();
        // The refused ticket comes back as a UserInfo whose flag is fail, not as an error. The
        // app's last broadcast then carries the login_message_disable action.
        assertEquals("fail", after.getFlag());
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertEquals("login_message_disable", broadcasts.get(broadcasts.size() - 1).getAction());
    }

    @Test
    public void wrongPasswordShowsTheServersReason() throws Exception {
        // Exactly one message arrives, and it is the reason text the server sent, passed through
        // unchanged.
        login("demo", "wrong");
        assertEquals(1, seen.size());
        assertEquals("用户名或密码错误", seen.get(0));
    }

    @Test
    public void feedbackSentIsListedWithTheReply() {
        // The phone has an IMEI and the user lets the app read it (else each call makes up another id).
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A fixed device id keeps the sender id the same across both presenters, so the second
        // presenter can list what the first one sent.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        FeedBackPresenter presenter = feedBackPresenter();
        presenter.sendFeedBack("手柄连不上");
        // The sent item heads the list in a sending state, so waiting until it leaves that state
        // waits for the server's answer.
        runUntil(() -> presenter.getFeedBacks().get(0).status != FeedBack.STATUS_SENDING);
        assertEquals(FeedBack.STATUS_SUCCESS, presenter.getFeedBacks().get(0).status);

        // A new presenter over the same repository stands for reopening the screen. loadMore
        // fetches from the server, not from the first presenter's list.
        FeedBackPresenter reopened = feedBackPresenter();
        reopened.loadMore();
        runUntil(() -> seen.size() > 2);
        // Two refresh calls come before the listing reports two entries. The user's text is first
        // and the reply, typed as from the server, is second.
        assertEquals("[refresh, refresh, listed 2]", seen.toString());
        List<FeedBack> list = reopened.getFeedBacks();
        assertEquals("手柄连不上", list.get(0).content);
        assertEquals(FeedBack.TYPE_SERVER, list.get(1).feedBackType);
    }

    /** The feedback screen's presenter, showing into a recording view. */
    private FeedBackPresenter feedBackPresenter() {
        FeedBackPresenter presenter = new FeedBackPresenter(
                new RegisterUseCase(graph.repository(), graph.threadExecutor(), graph.postExecutionThread()) { },
                new FeedBackListUseCase(graph.repository(), graph.threadExecutor(), graph.postExecutionThread()) { });
        // Every callback only records its argument in seen, so tests assert on the order and text
        // of what the presenter shows.
        presenter.setView(new FeedBackView() {
            public void showFeedbacks(List<FeedBack> feedBacks, int count) { seen.add("listed " + count); }
            public void refreshContent() { seen.add("refresh"); }
            public void showErrorMessage(String message) { seen.add(message); }
            public void showToast(String message) { seen.add(message); }
            public Context getContext() { return app; }
        });
        return presenter;
    }

    /** Fetches the captcha as the login screen does, types it and logs in with a password. */
    private LoginPresenter login(String user, String password) throws Exception {
        CasClientDeamo casClient = new CasClientDeamo(app);
        LoginPresenter presenter = new LoginPresenter(app, casClient, graph.threadExecutor(), graph.repository(),
                graph.postExecutionThread());
        presenter.attachView(new LoginView() {
            public void onSmsCodeSent() { }
            public void onLoginSucceeded() { seen.add("ok"); }
            public void showLoginError(String reason, String loginMode) { seen.add(reason); }
            public Context getContext() { return app; }
        });
        // The handler is bound to the main looper, which runUntil keeps running, so anything
        // posted to it gets handled.
        presenter.setHandler(new Handler(Looper.getMainLooper()));
        // Fetching the captcha through the CAS client first makes the server record lastCaptcha,
        // which is then typed back as a user would.
        CasRestClient.getKaptchaBytes(casClient);
        presenter.setCaptcha(server.cas.lastCaptcha);
        presenter.login(user, password, "3", "user_passwd");
        runUntil(() -> !seen.isEmpty());
        return presenter;
    }

    /**
     * Polls up to 200 times. Each round runs the main looper for 50 ms of simulated time and
     * sleeps 25 ms of real time so worker threads can progress, which bounds the wait to about
     * five real seconds. An interrupt is rethrown unchecked, and the final assert fails with timed
     * out if the condition never held.
     */
    private static void runUntil(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
