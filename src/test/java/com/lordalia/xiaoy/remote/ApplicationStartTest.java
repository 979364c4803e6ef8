package com.lordalia.xiaoy.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import com.lordalia.xiaoy.remote.activity.CoverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The phone creates the manifest's application and finds the manifest's launcher. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @Test
    public void manifestApplicationIsCreatedAndInjected() {
        Object app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Yremote2Application);
        Yremote2Application application = (Yremote2Application) app;
        assertSame(application, Yremote2Application.getApp());
        assertNotNull(application.getAppComponent());
        assertNotNull("the Dagger graph injects the application", application.commonParams);
        assertSame(application.getAppComponent().repository(), application.getAppComponent().repository());
    }

    @Test
    public void launcherResolvesToCoverActivity() {
        Yremote2Application app = (Yremote2Application) RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        assertEquals(CoverActivity.class.getName(), found.get(0).activityInfo.name);
    }
}
