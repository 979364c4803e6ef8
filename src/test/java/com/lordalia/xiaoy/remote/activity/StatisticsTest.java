/*
 * Both tests launch the app against the shared server with the first start already done, then read
 * the statistics log, log_xiaoy.txt in the app's files directory, through logFile. The first test
 * checks the logged records with assertRecords and that nothing was uploaded. It then switches the
 * network to Wi-Fi and shrinks the size limits for a second launch, and expects the server to
 * receive an upload holding the same records. The second test stays three seconds on an article
 * and visits the hero list, then checks the page events and the stay time.
 */
package com.lordalia.xiaoy.remote.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.valrevo.statistic.Util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.StandInServer;

/** The app start and the pages seen go to the statistics log file, which a start on Wi-Fi uploads, however long it is. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    /**
     * Robolectric's application, used for preferences, the connectivity service and the files
     * directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theStartAndTheHomePageAreLoggedAndTheNextStartOnWifiUploadsThem() throws Exception {
        StandInServer server = StandInServer.startShared();
        Phone phone = new Phone().grantPermissions();
        PreferenceUtil.getInstance(app).put("PRE_CURRENT_VERSION_IS_FIRST_START", false);
        phone.launch();
        Activity main = phone.run(4000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        assertRecords(logFile());
        // The first launch happens before Wi-Fi is reported, and nothing is uploaded.
        assertTrue(server.side.uploadsReceived.toString(), server.side.uploadsReceived.isEmpty());

        // From here the shadow ConnectivityManager reports a connected Wi-Fi network for the next
        // launch.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The file is over the upload and the delete limits, as a long-kept log is.
        long uploadLimit = Constants.LOG_UPLOAD_MAX_SIZE, deleteLimit = Constants.LOG_DELETE_MAX_SIZE;
        // The limits are static fields: with 0 and 1, any log with content is over both. The
        // finally block restores them, so later tests see the real limits even if the launch
        // throws.
        Constants.LOG_UPLOAD_MAX_SIZE = 0;
        Constants.LOG_DELETE_MAX_SIZE = 1;
        try {
            phone.launch();
            phone.run(4000);
        } finally {
            Constants.LOG_UPLOAD_MAX_SIZE = uploadLimit;
            Constants.LOG_DELETE_MAX_SIZE = deleteLimit;
        }
        // The text of everything the server side received, including the upload path and the log
        // content it carried.
        String uploaded = server.side.uploadsReceived.toString();
        assertTrue(uploaded, uploaded.contains("/statistic/yStatisticAction_uploadFile.action"));
        assertRecords(uploaded);
    }

    @Test
    public void anArticlesStayAndTheHeroScreensStartAndEndAreLogged() throws Exception {
        StandInServer.startShared();
        Phone phone = new Phone().grantPermissions();
        PreferenceUtil.getInstance(app).put("PRE_CURRENT_VERSION_IS_FIRST_START", false);
        phone.launch();
        Activity main = phone.run(4000);
        // The view showing the article title is found, then its parents are climbed until the row
        // that is a direct child of the RecyclerView, which takes the click.
        View item = Phone.find(main.getWindow().getDecorView(), 0, "周末双倍经验活动");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        Activity news = phone.run(500);
        // A condition that is never true makes waitFor simply let 3000 ms pass.
        phone.waitFor(() -> false, 3000);    // read for three seconds
        phone.leave(news);
        main.findViewById(R.id.btn_hero).performClick();
        // run returns the hero list screen, and leave ends it.
        phone.leave(phone.run(1000));
        phone.run(500);

        String log = logFile();
        // The group captures the digits of stayTime in the article screen's PAGE_STOP record.
        Matcher stop = Pattern.compile("\"eventType\":\"PAGE_STOP\",\"pageId\":\"NewsDetailActivity\",\"stayTime\":(\\d+)").matcher(log);
        assertTrue(log, stop.find());
        long stay = Long.parseLong(stop.group(1));
        // The stay covers at least the 3000 ms wait, and 60000 bounds it from above.
        assertTrue(String.valueOf(stay), stay >= 3000 && stay < 60000);
        assertTrue(log, log.contains("\"eventType\":\"PAGE_START\",\"pageId\":\"HeroListActivity\""));
        assertTrue(log, log.contains("\"eventType\":\"PAGE_END\",\"pageId\":\"HeroListActivity\""));
    }

    private String logFile() throws IOException {
        // The whole log file is read as one UTF-8 string.
        return new String(Files.readAllBytes(new File(app.getFilesDir(), "log_xiaoy.txt").toPath()), StandardCharsets.UTF_8);
    }

    /** The app's details with the installed apps, the start event, and the home page's start and time shown. */
    private static void assertRecords(String log) {
        // The app details record lists installed apps and has type APP_GENERAL.
        assertTrue(log, log.contains("\"installApps\":[") && log.contains("\"type\":\"APP_GENERAL\""));
        assertTrue(log, log.contains("\"eventType\":\"APP_START\""));
        assertTrue(log, log.contains("\"eventType\":\"PAGE_START\",\"pageId\":\"MainActivity\""));
        assertTrue(log, log.contains("\"eventType\":\"PAGE_RESUME\",\"pageId\":\"MainActivity\""));
    }
}
