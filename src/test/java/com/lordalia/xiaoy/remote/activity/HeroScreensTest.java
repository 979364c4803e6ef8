/*
 * Robolectric tests for the hero leaderboards against the shared StandInServer. openHeroes marks
 * the app as already started once, launches it and taps the home screen's hero button to reach
 * HeroListActivity. The leaderboard is a ViewPager of four list fragments; list finds a page's
 * ListView by the pager's fragment tag, and rows turns each laid-out row after the banner into
 * name, value and bar progress, compared as one string. The tests cover the four tabs, recreation,
 * a player's details, and a failed load that pullDown later recovers by invoking the layout's
 * refresh listener itself.
 */
package com.lordalia.xiaoy.remote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StandInServer;

/**
 * Hero leaderboards and player details, from the home screen's hero button with
 * the seed's three players.
 */
@RunWith(RobolectricTestRunner.class)
public class HeroScreensTest {
    private final Phone phone = new Phone().grantPermissions();
    private StandInServer server;

    private HeroListActivity openHeroes() throws Exception {
        // Assigned here, so server is only usable after openHeroes, unless a test starts it itself
        // first.
        server = StandInServer.startShared();
        // With this flag false the launch lands on the home screen within the 4000 ms run below.
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).put("PRE_CURRENT_VERSION_IS_FIRST_START", false);
        phone.launch();
        phone.run(4000).findViewById(R.id.btn_hero).performClick();
        Activity heroes = phone.run(3000);
        assertTrue(String.valueOf(heroes), heroes instanceof HeroListActivity);
        return (HeroListActivity) heroes;
    }

    @Test
    public void eachTabListsTheRanksWithBarsScaledToTheTop() throws Exception {
        HeroListActivity heroes = openHeroes();
        // Each bar is the row's value as a percentage of the tab's top value, rounded down: 12800
        // of 15600 gives 82, 5200 gives 33, and on the next tab 1880 of 2100 is 89.5 yet shows 89.
        assertEquals("[阿星 战力15600 100, 勇者小Y 战力12800 82, 路人甲 战力5200 33]", rows(heroes, 0).toString());
        heroes.findViewById(R.id.btn_tiaozhansai).performClick();
        phone.run(2000);
        assertEquals("[勇者小Y 战力2100 100, 阿星 战力1880 89, 路人甲 战力1200 57]", rows(heroes, 1).toString());
        heroes.findViewById(R.id.btn_kuafu).performClick();
        phone.run(2000);
        assertEquals("[路人甲 层数60 100, 阿星 层数50 83, 勇者小Y 层数41 68]", rows(heroes, 2).toString());
        heroes.findViewById(R.id.btn_td_zdl).performClick();
        phone.run(2000);
        assertEquals("[路人甲 战力10000 100, 勇者小Y 战力9900 99, 阿星 战力9800 98]", rows(heroes, 3).toString());
        // The application's static maxValueInfo keeps each tab's top value, the figure every bar
        // on that tab is scaled against.
        assertEquals("MaxValueInfo{zongzhanli='15600', tiaozhansai='2100', kuafu='60', tuandui='10000'}",
                Yremote2Application.maxValueInfo.toString());
    }

    @Test
    public void theRanksComeBackWhenTheScreenIsRecreated() throws Exception {
        // recreate hands back the new instance; the old one's views would still show the old rows.
        HeroListActivity heroes = (HeroListActivity) phone.recreate(openHeroes());
        phone.run(3000);
        assertEquals("[阿星 战力15600 100, 勇者小Y 战力12800 82, 路人甲 战力5200 33]", rows(heroes, 0).toString());
    }

    @Test
    public void aTapOnARowOpensThatPlayersDetails() throws Exception {
        HeroListActivity heroes = openHeroes();
        heroes.findViewById(R.id.btn_tiaozhansai).performClick();
        phone.run(2000);
        list(heroes, 0).getChildAt(2).performClick();    // 勇者小Y, under the banner
        Activity details = phone.run(2000);
        assertTrue(String.valueOf(details), details instanceof PlayerDetailsActivity);
        List<String> texts = Phone.texts(details);
        // The list mixes the player's name, status and figures; 12800 and 2100 are the same
        // player's values on the first two tabs.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("勇者小Y", "游戏离线", "52", "12800", "2100")));
        // The details bars are scaled like the list: 12800 of 15600 gives 82, and 2100 is the
        // challenge tab's top value, so 100.
        assertEquals(82, ((ProgressBar) details.findViewById(R.id.pb_zzl_player)).getProgress());
        assertEquals(100, ((ProgressBar) details.findViewById(R.id.pb_tzs_player)).getProgress());
    }

    @Test
    public void aFailedRankRequestLeavesTheTabEmptyAndAPullLoadsIt() throws Exception {
        server = StandInServer.startShared();
        JsonArray players = server.world.list("players");
        // A player the stand-in cannot read: it answers every rank request with HTTP 500.
        server.world.seed.add("players", new JsonParser().parse("[\"unreadable\"]"));
        HeroListActivity heroes = openHeroes();
        // With every rank request failing, the first tab stays empty rather than showing a stale
        // or partial list.
        assertEquals("[]", rows(heroes, 0).toString());

        // Putting the saved players back lets the next rank request succeed.
        server.world.seed.add("players", players);
        pullDown(list(heroes, 0));
        phone.run(3000);
        assertEquals("[阿星 战力15600 100, 勇者小Y 战力12800 82, 路人甲 战力5200 33]", rows(heroes, 0).toString());
        // Once the reload finishes the spinner is switched off, so the refresh does not stay
        // stuck.
        assertFalse(((SwipeRefreshLayout) list(heroes, 0).getParent()).isRefreshing());
    }

    private static ListView list(HeroListActivity heroes, int tab) {
        // The pager's own tag for the page, which also finds the pages the system restored.
        Fragment page = heroes.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        // getView is null until the fragment has created its view, so this is only called after
        // the screen has run.
        return (ListView) page.getView().findViewById(R.id.lv_herolist);
    }

    /** Each row below the banner: the name, the value and the bar's length. */
    private static List<String> rows(HeroListActivity heroes, int tab) {
        ListView list = list(heroes, tab);
        List<String> out = new ArrayList<>();
        // Starts after the header views to skip the banner, and reads only laid-out children, so
        // rows scrolled out of view are not included.
        for (int i = list.getHeaderViewsCount(); i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.tv_rolename_player)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_value_battle)).getText() + " "
                    + ((ProgressBar) row.findViewById(R.id.pb_effectiveness_battle)).getProgress());
        }
        return out;
    }

    /**
     * A pull on the list: the layout calls the listener the fragment registered at the end of its
     * spinner animation, which Robolectric never draws, so the pull is completed here.
     */
    private static void pullDown(ListView list) throws ReflectiveOperationException {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) list.getParent();
        // Refreshing is set first, as the layout would during a pull, so the final isRefreshing
        // check proves the fragment switched it off.
        layout.setRefreshing(true);
        // mListener is a private field of the support SwipeRefreshLayout; reading it by reflection
        // ties this helper to that field's name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
