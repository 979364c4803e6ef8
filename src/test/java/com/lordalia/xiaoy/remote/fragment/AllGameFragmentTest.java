/*
 * Walks the games tab as a user would. Phone launches the app and passes the cover screen, the
 * test taps the games tab, then the banner and a game row's control, while a StandInServer serves
 * the list and the package downloads. A system property that opens the tab's gate is set before
 * each test and cleared after, so it does not leak into other test classes. Rows are found by game
 * name among the list's attached children, and waitFor advances time until a control's label
 * changes.
 */
package com.lordalia.xiaoy.remote.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.activity.GameDetailInfoActivity;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.lordalia.xiaoy.remote.widget.DownloadTaskWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubs.server.StandInServer;

/** The games tab, reached from the launcher with the channel gate open. */
@RunWith(RobolectricTestRunner.class)
public class AllGameFragmentTest {

    private StandInServer server;
    private final Phone phone = new Phone();
    private Activity host;

    @Before
    public void openGamesTab() throws Exception {
        server = StandInServer.startShared();
        System.setProperty("umeng.online.xiaoy_remote_game_open", "xiaoy");
        // Grants the permissions up front so no permission request interrupts the flow.
        phone.grantPermissions();
    }

    @After
    public void closeGate() {
        System.clearProperty("umeng.online.xiaoy_remote_game_open");
    }

    @Test
    public void listsGamesDownloadsAndInstalls() {
        openGamesTabFromTheLauncher();
        assertTrue(Phone.texts(host).contains("魔塔传说"));
        assertTrue(Phone.texts(host).contains("苍翼之战"));

        // The banner's first picture opens its game.
        View banner = host.findViewById(R.id.rpBanner);
        // A down and then an up 50 ms later at the same point, 10 px in, reads as a tap on the
        // banner's first picture rather than a swipe.
        long t = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GameDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped game's id reaches the detail screen as the KEY_PAGE_PARAMS_ID extra.
        assertEquals("g1", detail.getStringExtra("KEY_PAGE_PARAMS_ID"));

        DownloadTaskWidget row = row("魔塔传说");
        TextView control = (TextView) row.findViewById(R.id.btnControl);
        assertEquals("下载", control.getText().toString());
        control.performClick();
        // The download is complete when the label changes to the install text. waitFor gives it up
        // to ten seconds of simulated time.
        waitFor(control, "安装");
        // The file FileDownloader wrote for this row's task must be non-empty, which shows that
        // bytes arrived.
        String path = FileDownloader.getImpl().getTask(row.getDownloadTask().getId()).getTargetFilePath();
        assertTrue(new File(path).length() > 0);

        // A second click on the same control now installs. It starts a VIEW intent on the
        // downloaded file with the package-archive MIME type, and the application shadow records
        // it.
        control.performClick();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(new File(path)), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void refusedDownloadShowsFailure() {
        // Points g2's download, in the server's shared data, at a URL the server refuses. The
        // finally block restores the old link so later tests on the shared server see it.
        com.google.gson.JsonObject game = server.world.find("games", "id", "g2");
        String url = game.get("downloadUrl").getAsString();
        game.addProperty("downloadUrl", "http://games.service.example/download/missing");
        try {
            showRefusedDownload();
        } finally {
            game.addProperty("downloadUrl", url);
        }
    }

    private void showRefusedDownload() {
        openGamesTabFromTheLauncher();
        DownloadTaskWidget row = row("苍翼之战");
        TextView control = (TextView) row.findViewById(R.id.btnControl);
        control.performClick();
        // After the refusal the control falls back to the download label, and the speed field
        // shows the failure text.
        phone.run(1500);
        assertEquals("下载", control.getText().toString());
        assertEquals("下载失败", ((TextView) row.findViewById(R.id.tvSpeed)).getText().toString());
    }

    /** Not the first start: the launcher goes through the cover to the home screen, whose games tab is tapped. */
    private void openGamesTabFromTheLauncher() {
        // Marking the current version as already started skips the first-start path, so the
        // launcher reaches the home screen through the cover.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).put("PRE_CURRENT_VERSION_IS_FIRST_START", false);
        phone.launch();
        // Four seconds of simulated time let the cover screen pass, and run returns the activity
        // that is then in front.
        host = phone.run(4000);
        host.findViewById(R.id.rb_game).performClick();
        phone.run(1500);
    }

    /**
     * Searches only the list's current children, so a game scrolled off screen is not found. The
     * error lists every text shown on screen.
     */
    private DownloadTaskWidget row(String name) {
        ViewGroup list = (ViewGroup) host.findViewById(R.id.rv_games);
        for (int i = 0; i < list.getChildCount(); i++) {
            View w = list.getChildAt(i).findViewById(R.id.downloadwidget);
            if (w != null && name.equals(((TextView) w.findViewById(R.id.tvGameName)).getText().toString())) {
                return (DownloadTaskWidget) w;
            }
        }
        throw new AssertionError("no row " + name + " in " + Phone.texts(host));
    }

    private void waitFor(TextView view, String text) {
        // Up to 20 rounds of 500 ms, checked before each round, which allows at most ten seconds
        // of simulated time.
        for (int i = 0; i < 20 && !text.contentEquals(view.getText()); i++) {
            phone.run(500);
        }
        assertEquals(text, view.getText().toString());
    }
}
