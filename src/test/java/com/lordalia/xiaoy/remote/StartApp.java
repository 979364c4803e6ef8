package com.lordalia.xiaoy.remote;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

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
        Phone phone = new Phone().grantPermissions();
        phone.launch();
        Activity shown = phone.run(Long.getLong("start.millis", 8000));
        System.out.println("Foreground: " + shown.getClass().getName());
        for (String text : Phone.texts(shown)) {
            System.out.println("  " + text);
        }
        File png = Phone.screenshot(shown, new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
