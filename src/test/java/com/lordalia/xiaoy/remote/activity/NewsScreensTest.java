/*
 * Drives the app's news screens on Robolectric against a shared StandInServer, through a Phone
 * helper whose run(millis) advances app time and returns the activity in front. Tests reach the
 * article screen either by tapping a title on the home tab or by starting NewsDetailActivity with
 * an articleId extra. pageLoaded then reports the web page as loaded by hand before any text is
 * checked. The comment, like and share test logs in first and checks both the screen and the
 * server's world lists, which find reads under the world's lock. The picture viewers and the web
 * page are started directly with their intent extras.
 */
package com.lordalia.xiaoy.remote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lordalia.xiaoy.remote.Phone;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.domain.entity.article.RemarkInfo;
import com.lordalia.xiaoy.remote.domain.entity.TagObj;
import com.lordalia.xiaoy.remote.fragment.CommentDialogFragment;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.server.StandInServer;

/** A news title on the home tab, the article with its comments, the picture viewers and the in-app web page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NewsScreensTest {
    /**
     * Robolectric's application; used to build intents and, through shadowOf, to read the
     * activities the app started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // The server is shared between tests, so data a test adds to its world outlives that test
        // unless it is restored, as the paging test does in its finally block.
        server = StandInServer.startShared();
        // Each test gets a new Phone with its permissions already granted.
        phone = new Phone().grantPermissions();
    }

    @Test
    public void aNewsTitleOnTheHomeTabOpensItsArticle() {
        // Clears the first-start flag before launch, so that the 4 s run below ends on
        // MainActivity; the cast requires that.
        PreferenceUtil.getInstance(app).put("PRE_CURRENT_VERSION_IS_FIRST_START", false);
        phone.launch();
        MainActivity main = (MainActivity) phone.run(4000);
        // textView searches the whole window depth-first for a TextView with exactly this text; it
        // returns null if there is none, and the loop below would then fail with a
        // NullPointerException.
        View item = textView(main.getWindow().getDecorView(), "周末双倍经验活动");
        while (!(item.getParent() instanceof android.support.v7.widget.RecyclerView)) item = (View) item.getParent();
        item.performClick();
        NewsDetailActivity news = (NewsDetailActivity) phone.run(3000);
        assertEquals("2002", news.articleId);
        // No extra wait is needed here, because run(3000) above already waited for the article.
        pageLoaded(news, 0);
        assertTrue(Phone.texts(news).containsAll(Arrays.asList("周末双倍经验活动", "运营团队")));
    }

    @Test
    public void articleShowsCommentsTakesACommentALikeAndAShare() throws Exception {
        logIn();
        NewsDetailActivity news = openArticle("2001");
        // The shown texts double as the assertion message, so a failure prints everything on the
        // screen.
        List<String> shown = Phone.texts(news);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("新版本更新公告", "期待新英雄！", "更新好快")));

        CommentDialogFragment dialog = openCommentDialog(news);
        ((EditText) dialog.getView().findViewById(R.id.et_content)).setText("写得真好");
        dialog.getView().findViewById(R.id.tv_send).performClick();
        // Waits for the post to complete, then reports the page as loaded again before the new
        // comment is looked for.
        pageLoaded(news, 3000);
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(Phone.texts(news).contains("写得真好"));
        // find throws an AssertionError if no remark on the server has this content, so this
        // proves the comment reached the server; the user id ties it to the account that logged
        // in.
        JsonObject posted = find("remarks", "content", "写得真好");
        assertEquals("10001", posted.get("phoneUserId").getAsString());

        // rowOf scans only the ListView's current child views, so the row must be laid out; the
        // tall h1600dp screen set on the class gives it room.
        View row = rowOf(news, "更新好快");
        TextView likes = (TextView) row.findViewById(R.id.tv_num_remarklike);
        assertEquals("0", likes.getText().toString());
        // The like count is read again from the same TextView after the click, so the row is
        // expected to update in place.
        row.findViewById(R.id.id_ll_like).performClick();
        phone.run(2000);
        assertEquals("1", likes.getText().toString());
        // The server keeps the likers as an array; its text must contain the user id.
        assertTrue(find("remarks", "content", "更新好快").get("likers").toString().contains("10001"));

        news.findViewById(R.id.ib_sharecat).performClick();
        // The share button opens a dialog; the qq entry in it makes the share that the server
        // records below.
        ShadowDialog.getLatestDialog().findViewById(R.id.qq).performClick();
        phone.run(2000);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        JsonObject share = find("articleShares", "articleId", "2001");
        assertEquals("10001", share.get("userId").getAsString());

        // The download button opens the game screen for the article's game, with that game's id as
        // the page parameter.
        news.findViewById(R.id.tv_download).performClick();
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(GameDetailInfoActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("g1", game.getStringExtra("KEY_PAGE_PARAMS_ID"));
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        logIn();
        NewsDetailActivity news = openArticle("2002");
        // Counts the remarks before sending, so the check below shows that nothing was added.
        int remarks = server.world.list("remarks").size();
        CommentDialogFragment dialog = openCommentDialog(news);
        // Sends with the text field left empty.
        dialog.getView().findViewById(R.id.tv_send).performClick();
        phone.run(1000);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(remarks, server.world.list("remarks").size());
        // The dialog stays added after the refusal, so the user can still type.
        assertTrue(dialog.isAdded());

        // The screen is recreated with the dialog open: the dialog closes and its draft stays.
        ((EditText) dialog.getView().findViewById(R.id.et_content)).setText("还没写完");
        // recreate returns the new activity instance; the old reference is stale from here on.
        news = (NewsDetailActivity) phone.recreate(news);
        phone.run(500);
        // "custom" is the tag openCommentDialog looks the dialog up by; no fragment with that tag
        // is left after recreation.
        assertNull(news.getSupportFragmentManager().findFragmentByTag("custom"));
        assertEquals("还没写完", ((TextView) news.findViewById(R.id.tv_viewer_comment)).getText().toString());
    }

    @Test
    public void moreCommentsPageOnWithoutRepeats() throws Exception {
        // Adds under the world's lock, the same lock find holds while it reads.
        synchronized (server.world) {
            // The initial load plus two load-more calls must hold exactly these 25 remarks, each
            // with a distinct id.
            for (int i = 1; i <= 25; i++) {
                JsonObject remark = new JsonObject();
                // newId gives every remark its own id, which the HashSet check below relies on.
                remark.addProperty("id", server.world.newId());
                remark.addProperty("articleId", "2002");
                remark.addProperty("content", "第" + i + "楼");
                remark.addProperty("phoneUserId", "10002");
                remark.addProperty("createTime", "2026-12-03 10:00:00");
                remark.add("likers", new JsonArray());
                server.world.list("remarks").add(remark);
            }
        }
        try {
            NewsDetailActivity news = openArticle("2002");
            for (int page = 0; page < 2; page++) {
                // LoadMoreListener is an inner class of the activity; it is created with news.new
                // and called directly instead of scrolling the list.
                news.new LoadMoreListener().onLoadMore();
                phone.run(2000);
            }
            Set<String> ids = new HashSet<>();
            for (RemarkInfo remark : news.commentAdapter.remarks) ids.add(remark.getId());
            assertEquals(25, news.commentAdapter.remarks.size());
            // A duplicated remark would leave the set smaller than the list, so both must equal
            // 25.
            assertEquals(25, ids.size());
        } finally {
            // Restores the remarks list, so other tests on the shared server don't see these 25
            // rows.
            server.world.reseed("remarks");
        }
    }

    @Test
    public void longPressOnAPictureSavesItToDisk() {
        String url = "http://images.example/article/2001-1.jpg";
        WebImageActivity viewer = (WebImageActivity) phone.start(new Intent(app, WebImageActivity.class).putExtra("image", url));
        phone.run(500);
        // A long press opens popupWindow, whose save button is pressed next.
        viewer.findViewById(R.id.pv_img).performLongClick();
        viewer.popupWindow.getContentView().findViewById(R.id.btn_save).performClick();
        phone.run(3000);
        // The popup is dismissed once the save is done.
        assertFalse(viewer.popupWindow.isShowing());
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("图片已保存至："));
        // The toast text after its prefix is the saved file's path.
        File saved = new File(toast.substring("图片已保存至：".length()));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download"), saved.getParentFile());
        // The file must end in .png and hold data.
        assertTrue(saved.getName().endsWith(".png") && saved.length() > 0);
    }

    @Test
    public void picturesPageFromTheTappedOne() {
        TagObj tag = new TagObj();
        tag.setImageUrls(Arrays.asList("http://images.example/c/1.png", "http://images.example/c/2.png", "http://images.example/c/3.png"));
        // The index is zero-based: 1 is the second of three pictures, shown as "2/3".
        tag.setFileIndex(1);
        PictureViewPagerActivity pictures = (PictureViewPagerActivity) phone.start(new Intent(app, PictureViewPagerActivity.class).putExtra("tag", tag));
        TextView index = (TextView) pictures.findViewById(R.id.page_index);
        assertEquals("2/3", index.getText().toString());
        ((android.support.v4.view.ViewPager) pictures.findViewById(R.id.picture_pager)).setCurrentItem(2);
        phone.run(500);
        assertEquals("3/3", index.getText().toString());
        pictures.findViewById(R.id.img_back).performClick();
        assertTrue(pictures.isFinishing());
    }

    @Test
    public void aLinkOpensInTheWebPage() {
        String link = "http://bbs.forum.example/thread-1.html";
        HomePageWebViewActivity page = (HomePageWebViewActivity) phone.start(new Intent(app, HomePageWebViewActivity.class).putExtra("linkUrl", link));
        // The shadow WebView records the last URL it was asked to load, as nothing is rendered.
        assertEquals(link, shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        page.findViewById(R.id.back).performClick();
        assertTrue(page.isFinishing());
    }

    /** The demo user logs in from the launcher, through the login screen. */
    private void logIn() {
        // The logged-in account is the one whose user id 10001 the assertions above check.
        phone.logInFromLauncher("13800000001");
    }

    private NewsDetailActivity openArticle(String articleId) {
        NewsDetailActivity news = (NewsDetailActivity) phone.start(new Intent(app, NewsDetailActivity.class).putExtra("articleId", articleId));
        // Allows 3 s for the article request before the page is reported loaded.
        pageLoaded(news, 3000);
        return news;
    }

    /** The WebView has no engine here: after the article arrives, it reports the page as loaded. */
    private void pageLoaded(NewsDetailActivity news, long millis) {
        phone.run(millis);
        // 100 is full progress; the shadow hands back the WebChromeClient the activity set, and it
        // is called directly.
        shadowOf(news.webView).getWebChromeClient().onProgressChanged(news.webView, 100);
        // Lets any work the progress callback posted run.
        phone.run(100);
    }

    private CommentDialogFragment openCommentDialog(NewsDetailActivity news) {
        // The click is expected to show the dialog under the tag "custom"; the lookup returns null
        // if it hasn't appeared within 200 ms.
        news.findViewById(R.id.ll_pinglun).performClick();
        phone.run(200);
        return (CommentDialogFragment) news.getSupportFragmentManager().findFragmentByTag("custom");
    }

    private static View rowOf(NewsDetailActivity news, String content) {
        ListView list = news.listView;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = (TextView) list.getChildAt(i).findViewById(R.id.tv_content_remark);
            // Rows without a tv_content_remark view are skipped by the null check.
            if (text != null && content.equals(text.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no comment row " + content);
    }

    private static View textView(View v, String text) {
        // The first match in depth-first child order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = textView(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private JsonObject find(String list, String key, String value) {
        synchronized (server.world) {
            for (JsonElement e : server.world.list(list)) {
                // Assumes each entry is a JSON object with this key; an entry missing the key
                // fails with a NullPointerException.
                if (value.equals(e.getAsJsonObject().get(key).getAsString())) return e.getAsJsonObject();
            }
        }
        throw new AssertionError("stand-in has no " + list + " with " + key + "=" + value);
    }
}
