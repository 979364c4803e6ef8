/*
 * Robolectric tests of the download manager screen. Before each test, the game is downloaded from
 * its detail screen, so an APK file exists and a download task records its path. The tests then
 * open GameActivity and check that deleting, installing and uninstalling move or remove the row in
 * its downloaded and installed sections. The system property that the download button depends on
 * is set before each test and cleared after it.
 */
package com.lordalia.xiaoy.remote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.StoragePaths;
import com.lordalia.xiaoy.remote.mgr.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import stubs.server.StandInServer;

/** The download manager's downloaded and installed sections, delete and uninstall. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    private static final String PKG = "com.example.magictower";
    private final Application app = RuntimeEnvironment.getApplication();
    private final Phone phone = new Phone();
    private File apk;

    /** The user downloads 魔塔传说 from its detail screen. */
    @Before
    public void downloadGame() throws Exception {
        StandInServer.startShared();
        // With xiaoy in this comma list, the detail screen shows its download button;
        // GameDetailInfoActivityTest hides it when the list holds only other.
        System.setProperty("umeng.online.xiaoy_remote_game_open", "xiaoy");
        phone.grantPermissions();
        // What the start's statistics upload does (StatisticSpyImpl): the package receiver listens.
        AppManager.getInstance().init(app);
        Activity detail = phone.start(new Intent(app, GameDetailInfoActivity.class).putExtra("KEY_PAGE_PARAMS_ID", "g1"));
        phone.run(1000);
        TextView download = (TextView) detail.findViewById(R.id.detail_game_download);
        download.performClick();
        // The button is polled up to 20 times at 500 ms each, 10 s at most, stopping early once it
        // reads 安装.
        for (int i = 0; i < 20 && !"安装".contentEquals(download.getText()); i++) {
            phone.run(500);
        }
        String url = "http://games.service.example/download/" + PKG + ".apk";
        // The task id comes from the same URL, save path and flag as the download's, so the lookup
        // finds the finished task and its target file.
        apk = new File(FileDownloader.getImpl().getTask(FileDownloadUtils.generateId(url, StoragePaths.savePath, true)).getTargetFilePath());
        assertTrue(apk.exists());
    }

    @After
    public void closeGate() {
        System.clearProperty("umeng.online.xiaoy_remote_game_open");
    }

    @Test
    public void deleteRemovesDownloadedApk() throws Exception {
        // Receivers still registered from the download are counted first, so the check after
        // leaving compares against this baseline rather than zero.
        int receivers = downloadReceivers();
        Activity games = phone.start(new Intent(app, GameActivity.class));
        ViewGroup downloaded = (ViewGroup) games.findViewById(R.id.llDownloaded);
        // The single download gives one row in the downloaded section.
        assertEquals(1, downloaded.getChildCount());
        Button function = (Button) downloaded.getChildAt(0).findViewById(R.id.btnFunction);
        assertEquals("删除", function.getText().toString());
        function.performClick();
        phone.run(100);
        assertFalse(apk.exists());
        assertEquals(0, downloaded.getChildCount());

        // Leaving the screen lets go of the download receivers of the list and of its rows.
        phone.leave(games);
        assertEquals(receivers, downloadReceivers());
    }

    private int downloadReceivers() throws Exception {
        // The count reads the private mReceivers map of the support LocalBroadcastManager through
        // reflection. It will break if that field is renamed.
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        int count = 0;
        for (Object receiver : ((Map<?, ?>) receivers.get(LocalBroadcastManager.getInstance(app))).keySet()) {
            // Only keys whose class simple name is DownloadTaskReceiver are counted, so other
            // local receivers don't affect the result.
            if (receiver.getClass().getSimpleName().equals("DownloadTaskReceiver")) count++;
        }
        return count;
    }

    @Test
    public void installAndUninstallMoveTheRow() {
        Activity games = phone.start(new Intent(app, GameActivity.class));
        ViewGroup downloaded = (ViewGroup) games.findViewById(R.id.llDownloaded);
        ViewGroup installed = (ViewGroup) games.findViewById(R.id.llInstalled);

        PackageInfo info = new PackageInfo();
        info.packageName = PKG;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PKG;
        // sourceDir points at the downloaded APK, tying the installed package to the file the row
        // was built from.
        info.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
        // The screen updates on the package-added broadcast, not on the shadow install alone.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + PKG)));
        phone.run(100);
        assertEquals(0, downloaded.getChildCount());
        assertEquals(1, installed.getChildCount());
        Button function = (Button) installed.getChildAt(0).findViewById(R.id.btnFunction);
        assertEquals("卸载", function.getText().toString());

        function.performClick();
        // Robolectric records the started activity instead of running an uninstaller. So the test
        // removes the package itself and sends the package-removed broadcast the system would
        // send.
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + PKG, uninstall.getDataString());
        shadowOf(app.getPackageManager()).removePackage(PKG);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + PKG)));
        phone.run(100);
        assertEquals(0, installed.getChildCount());
    }
}
