package com.lordalia.xiaoy.remote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.model.MtUser;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.lordalia.xiaoy.remote.widget.GapView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.server.GameBoxStandIn;
import stubs.server.StandInServer;

/**
 * The TV tab finds the game box on the phone's Wi-Fi, connects to it, and the pad
 * screen sends touches to it and voice to the box's chat room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RemoteControlTest.Microphone.class)
public class RemoteControlTest {
    private final Phone phone = new Phone().grantPermissions().joinWifi("127.0.0.1");
    private GameBoxStandIn box;

    @After
    public void switchOffBox() {
        if (box != null) box.stop();
    }

    @Test
    public void tvTabListsTheBoxTheScanFindsAndRescansOnPull() throws Exception {
        box = new GameBoxStandIn("xiaoY-BOX", "{\"userID\":\"7001\",\"userName\":\"盒子玩家\"}").start();
        Activity main = openTvTab();
        assertTrue(phone.waitFor(() -> Phone.texts(main).contains("xiaoY-BOX"), 5000));
        assertTrue(Phone.texts(main).contains("127.0.0.1"));
        assertTrue(Phone.texts(main).contains("现在连接"));
        assertEquals(1, box.received("info").size());

        // A pull rescans once the first scan (all of 127.0.0.0/24) has ended; the user pulls again until then.
        View list = main.findViewById(R.id.recylerview_applist);
        boolean rescanned = false;
        for (int pull = 0; pull < 10 && !rescanned; pull++) {
            drag(list, 100, 60, 100, 220);
            rescanned = phone.waitFor(() -> box.received("info").size() >= 2, 4000);
        }
        assertTrue(rescanned);

        // The box is switched off before the tap: the connection fails, the list empties.
        box.stop();
        main.findViewById(R.id.to_connect).performClick();
        assertTrue(phone.waitFor(() -> Phone.texts(main).contains("没有找到电视盒子"), 5000));
        assertTrue(ShadowToast.showedToast("与电视连接已经断开"));
        assertFalse(Phone.texts(main).contains("127.0.0.1"));
        assertTrue(phone.foreground() == main);
    }

    @Test
    public void withNoBoxListeningTheScanListsNothing() throws Exception {
        Activity main = openTvTab();
        View list = main.findViewById(R.id.recylerview_applist);
        drag(list, 100, 60, 100, 220);
        GapView header = (GapView) ((ViewGroup) list).getChildAt(0);
        assertTrue(header.getVisibleHeight() > 0);
        // The pulled header goes when the scan it started has finished.
        assertTrue(phone.waitFor(() -> header.getVisibleHeight() == 0, 10000));
        assertTrue(Phone.texts(main).contains("没有找到电视盒子"));
        assertFalse(Phone.texts(main).contains("127.0.0.1"));
    }

    @Test
    public void tappingTheBoxConnectsAndThePadSendsTouchesAndVoice() throws Exception {
        box = new GameBoxStandIn("xiaoY-BOX", "{\"userID\":\"7001\",\"userName\":\"盒子玩家\",\"serverName\":\"一区\"}").start();
        Activity main = openTvTab();
        assertTrue(phone.waitFor(() -> Phone.texts(main).contains("xiaoY-BOX"), 5000));
        main.findViewById(R.id.to_connect).performClick();
        assertTrue(phone.waitFor(() -> phone.foreground() instanceof OperatingGameActivity, 5000));
        Activity pad = phone.foreground();
        assertTrue(box.received().contains("{\"switchStatus\":true}"));
        assertEquals(1, box.received("connect:").size());
        assertTrue(Phone.texts(main).contains("断开连接"));
        assertTrue(phone.waitFor(() -> box.received("hb").size() > 0, 5000));
        assertEquals("7001", ((MtUser) Yremote2Application.getCurrentUser()).userID);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(pad).getString("account", "").contains("\"userID\":\"7001\""));

        View padView = pad.findViewById(R.id.v_operating_game);
        View root = (View) padView.getParent();
        drag(root, 60, 100, 160, 160);
        assertTrue(phone.waitFor(() -> box.received("{\"type\":1,").size() == 1 && box.received("{\"type\":3,").size() == 1, 3000));
        assertTrue(box.received("{\"type\":3,").get(0).contains("\"width\":" + padView.getWidth()));

        // Hold to talk for about a second and a half, then let go: the voice goes to the room; a
        // press of half a second sends nothing, nor does a tap let go at once, and the next hold
        // sends again.
        View panel = pad.findViewById(R.id.rl_voice_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        View thumb = pad.findViewById(R.id.iv_voice_thumb);
        float x = thumb.getLeft() + thumb.getWidth() / 2f;
        float y = panel.getTop() + thumb.getTop() + thumb.getHeight() / 2f;
        for (long hold : new long[] {1500, 500, 0, 1500}) {
            press(root, x, y, hold);
            phone.waitFor(() -> false, 1000);
        }
        assertEquals(2, Phone.texts(pad).stream().filter(t -> t.matches("\\d+''")).count());
        assertTrue(Phone.texts(pad).contains("盒子玩家"));
        // The room server drops the pad: the next hold is not sent, the user is told, and no
        // recording is left behind.
        RongIMClient.getInstance().quitChatRoom("10001", null);
        press(root, x, y, 1500);
        assertTrue(phone.waitFor(() -> ShadowToast.showedToast("语音发送失败"), 3000));
        assertEquals(0, new File(pad.getCacheDir(), "voice").list().length);
        assertEquals(2, Phone.texts(pad).stream().filter(t -> t.matches("\\d+''")).count());

        // Back leaves the pad and ends the connection; tapping the box again reconnects.
        pad.findViewById(R.id.ib_back).performClick();
        assertTrue(pad.isFinishing());
        shadowOf(main).receiveResult(new Intent(main, OperatingGameActivity.class), shadowOf(pad).getResultCode(), null);
        phone.run(200);
        assertTrue(Phone.texts(main).contains("现在连接"));
        main.findViewById(R.id.to_connect).performClick();
        assertTrue(phone.waitFor(() -> phone.foreground() instanceof OperatingGameActivity && box.received("connect:").size() == 2, 5000));

        // The box goes off: the heartbeat fails, the pad screen closes and the tab shows no box.
        box.stop();
        assertTrue(phone.waitFor(() -> phone.foreground() == main, 12000));
        assertTrue(ShadowToast.showedToast("与电视连接已经断开"));
        assertTrue(Phone.texts(main).contains("没有找到电视盒子"));
    }

    /** From the launcher (not a first start) to the home screen's TV tab; the scan has started. */
    private Activity openTvTab() throws IOException {
        StandInServer.startShared();
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).put("PRE_CURRENT_VERSION_IS_FIRST_START", false);
        phone.launch();
        Activity main = phone.run(4000);
        main.findViewById(R.id.rb_tv).performClick();
        phone.run(500);
        return main;
    }


    /** A finger held on (x, y) for the given time (0: let go at once). */
    private void press(View root, float x, float y, long millis) {
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (millis > 0) phone.waitFor(() -> false, millis);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0));
            // A frame is laid out and drawn while the finger moves.
            phone.run(20);
            View root = view.getRootView();
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
        phone.run(100);
    }

    /** The phone's microphone: a started recording writes sound into the recorder's output file. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void start() {
            super.start();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                out.write("#!AMR\n".getBytes());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
