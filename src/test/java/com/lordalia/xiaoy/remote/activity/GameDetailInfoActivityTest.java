package com.lordalia.xiaoy.remote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.StoragePaths;
import com.lordalia.xiaoy.remote.mgr.AppManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

import stubs.server.StandInServer;

/** A game's detail, its screenshots and the download, install and run of its APK. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailInfoActivityTest {
    private final Phone phone = new Phone();

    @After
    public void closeGate() {
        System.clearProperty("umeng.online.xiaoy_remote_game_open");
    }

    private Activity open(String gameId) throws Exception {
        StandInServer.startShared();
        phone.grantPermissions();
        Activity detail = phone.start(new Intent(RuntimeEnvironment.getApplication(), GameDetailInfoActivity.class)
                .putExtra("KEY_PAGE_PARAMS_ID", gameId));
        phone.run(1000);
        return detail;
    }

    @Test
    public void showsGameAndInstallsDownloadedApk() throws Exception {
        // A comma-separated list that includes xiaoy keeps the download button visible.
        System.setProperty("umeng.online.xiaoy_remote_game_open", "xiaoy,other");
        Activity detail = open("g1");
        assertTrue(Phone.texts(detail).contains("魔塔传说"));
        assertTrue(Phone.texts(detail).contains("经典爬塔冒险，电视盒子与手机同玩。"));

        ViewGroup shots = (ViewGroup) detail.findViewById(R.id.layout_image);
        // g1 comes with two screenshots; tapping the second opens the full-screen picture viewer.
        assertEquals(2, shots.getChildCount());
        shots.getChildAt(1).performClick();
        assertEquals(PictureViewPagerActivity.class, phone.run(500).getClass());

        TextView download = (TextView) detail.findViewById(R.id.detail_game_download);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // The button is polled up to 20 times at 500 ms each; its text turns to 安装 when the
        // download has finished.
        for (int i = 0; i < 20 && !"安装".contentEquals(download.getText()); i++) {
            phone.run(500);
        }
        assertEquals("安装", download.getText().toString());
        String url = "http://games.service.example/download/com.example.magictower.apk";
        // The task id is derived exactly as in the download, so the lookup finds the saved file,
        // and a non-zero length shows bytes were written.
        File apk = new File(FileDownloader.getImpl().getTask(FileDownloadUtils.generateId(url, StoragePaths.savePath, true)).getTargetFilePath());
        assertTrue(apk.length() > 0);

        // With the APK on disk and the package not yet installed, the second click asks the system
        // to view the file, which starts the install.
        download.performClick();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());

        // Once the package is on the phone, the same button runs it.
        AppManager.getInstance().init(RuntimeEnvironment.getApplication());
        ComponentName launcher = new ComponentName("com.example.magictower", "com.example.magictower.Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registering an activity with a MAIN/LAUNCHER filter makes the package launchable. The
        // third click then starts that activity instead of installing again.
        pm.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, main);
        download.performClick();
        assertEquals(launcher, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }

    @Test
    public void downloadButtonHiddenOutsideAllowedChannels() throws Exception {
        // A list without xiaoy hides the button entirely (GONE), while the title still loads.
        System.setProperty("umeng.online.xiaoy_remote_game_open", "other");
        Activity detail = open("g1");
        assertTrue(Phone.texts(detail).contains("魔塔传说"));
        assertEquals(View.GONE, detail.findViewById(R.id.detail_game_download).getVisibility());
    }
}
