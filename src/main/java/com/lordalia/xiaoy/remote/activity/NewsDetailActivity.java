/*
 * Shows one article with its comments. onCreate reads the article id from the launching intent,
 * binds the injected presenters to this activity and asks the article presenter for the article.
 * onArticleLoaded then fills the header views, renders the body in the WebView and resets the
 * comment list to at most ten remarks. Reaching the end of the list runs LoadMoreListener, which
 * pages further remarks after priorRemarkId into the same remarkList the adapter shows. Posting a
 * comment goes through CommentDialogFragment and onAddRemarkResult, which reloads the whole
 * article. Lifecycle callbacks report page timing to two analytics agents.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.article.AddRemarkInfo;
import com.lordalia.xiaoy.remote.domain.entity.article.ArticleDetailsInfo;
import com.lordalia.xiaoy.remote.domain.entity.article.ArticleInfo;
import com.lordalia.xiaoy.remote.domain.entity.article.GameInfo;
import com.lordalia.xiaoy.remote.domain.entity.article.RemarkInfo;
import com.lordalia.xiaoy.remote.domain.entity.article.RemarkListInfo;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.PhoneUser;
import com.lordalia.xiaoy.remote.domain.entity.share.ArticleShareInfo;
import com.lordalia.xiaoy.remote.fragment.CommentDialogFragment;
import com.lordalia.xiaoy.remote.fragment.NetErrorFragment;
import com.lordalia.xiaoy.remote.presenter.RemarkPresenter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.Base64Encoder;
import com.lordalia.xiaoy.remote.utils.DensityUtils;
import com.lordalia.xiaoy.remote.utils.DeviceInfoUtil;
import com.lordalia.xiaoy.remote.utils.HtmlBuilder;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.utils.ShareUtil;
import com.lordalia.xiaoy.remote.utils.UrlDecodeUtil;
import com.lordalia.xiaoy.remote.view.PullToRefreshListView;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;
import com.valrevo.statistic.XiaoyPageAgent;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Article screen: a WebView header holding the title, body and download button, followed by a
 * pull-to-load comment list. The bound presenters call back into onArticleLoaded,
 * onAddRemarkResult, onArticleShareInfo and unregisterLoginReceiver; ShareUtil calls onShareComplete.
 */
public class NewsDetailActivity extends BaseActivity implements View.OnClickListener, NetErrorFragment.RetryListener {

    /**
     * Id of the tenth remark after a full first page, then of the last remark appended by
     * load-more; LoadMoreListener passes it as the paging cursor. It stays null while no load has
     * returned ten or more remarks, and then load-more ends at once.
     */
    public String priorRemarkId;
    //评论
    com.lordalia.xiaoy.remote.adapter.RemarkAdapter commentAdapter;
    PopupWindow popupWindow;
    WebView webView;
    LinearLayout headLayout;
    int pageIndex = 0;
    /**
     * Taken from the intent in onCreate; it keys the article request, remark paging, comment
     * posting, the saved draft in SharedPreferences and every analytics event.
     */
    String articleId;
    ProgressBar progressBar;
    LinearLayout listContainer, newsTitleLayout;
    WebSettings webSettings;
    /**
     * 页面导航栏图标
     */
    private ImageButton shareButton;
    /**
     * Filled by injection in onCreate before onPageStart first uses it.
     */
    @Inject
    StatisticSpyImpl statisticSpy;
    private TextView titleText, authorText, timeText, commentCountText;
    private TextView downloadText, commentInputText;
    private ImageButton backButton;
    private ImageView shareImage;
    private ImageView noCommentImage;
    private LinearLayout commentBar;
    /**
     * The five presenters are injected together and must each get setActivity(this) before making
     * a request, because their results come back through this activity's public callbacks.
     */
    @Inject
    public com.lordalia.xiaoy.remote.presenter.ArticleInfoPresenter articlePresenter;
    @Inject
    public com.lordalia.xiaoy.remote.presenter.RemarkPresenter remarkListPresenter;
    @Inject
    public com.lordalia.xiaoy.remote.presenter.AddRemarkInfoPresenter addRemarkPresenter;
    @Inject
    public com.lordalia.xiaoy.remote.presenter.NewsDetailPresenter remarkActionPresenter;
    @Inject
    public com.lordalia.xiaoy.remote.presenter.ArticleSharePresenter sharePresenter;
    RelativeLayout rootLayout;
    PullToRefreshListView listView;//自定义视图
    /**
     * A new instance is made on each tap of the comment bar; onAddRemarkResult clears and
     * dismisses whichever instance was made last.
     */
    private CommentDialogFragment commentDialog;//评论对话框
    /**
     * Id of the first game in the article's game list; it stays null when the list is empty, and
     * then the download button is hidden.
     */
    private String gameId;
    private String logTag = getClass().getSimpleName();
    // 分享
    private String articleTitle;
    private String articleDescription;
    private String imagePath;
    /**
     * True from the first retry tap until the next load result, so that later taps only re-show
     * the loading dialog instead of taking the first-tap path again.
     */
    boolean retrying = false;
    //加载更多
    private int loadMoreCount = 0;
    //评论列表
    private List<RemarkInfo> remarkList = new ArrayList<RemarkInfo>();
    /**
     * pageStartTime is set once in onCreate and pageStopTime at each onStop; their differences
     * give the durations sent in onStop and onDestroy, and the time away sent in onRestart.
     */
    private long pageStartTime;
    private long pageStopTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setup(this);
        // Keeps the keyboard hidden on entry and pans the window rather than resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager
                .LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_newsdetail);
        // Injection has to come before any use of the presenters or statisticSpy below.
        getComponent().inject(this);//完成对象注入

        // Image path from the launching screen, used only as the share thumbnail.
        imagePath = getIntent().getStringExtra("imgPath");
        // 获取文章ID
        boolean isPush = getIntent().getBooleanExtra("ISPUSH", false);
        Logger.d(getClass().getSimpleName(), "ISPUSH:" + isPush);

        if (isPush) {//是否从push处进入的
            articleId = getIntent().getStringExtra("KEY_PAGE_ARTICLE_ID");//获取articleId
        } else {
            articleId = getIntent().getStringExtra("articleId");//用户点击启动
        }

        Logger.d(logTag, "onCreate");
        pageStartTime = System.currentTimeMillis();
        Map agentProperties = new HashMap<String, String>();
        agentProperties.put("articleId", articleId);
        XiaoyPageAgent.onPageStart(statisticSpy, logTag, agentProperties);

        // The dialog stays up until onArticleLoaded or unregisterLoginReceiver dismisses it.
        showLoadingDialog();//开启加载对话框
        remarkListPresenter.setActivity(this);//绑定了activity
        articlePresenter.setActivity(this);//绑定了activity
        addRemarkPresenter.setActivity(this);//绑定了activity
        remarkActionPresenter.setActivity(this);
        sharePresenter.setActivity(this);
        // initViews has to run before loadArticle, since the load callbacks write into the views
        // it looks up.
        initViews();//初始化所有视图
        // 加载文章详情
        loadArticle();
    }

    /**
     * Asks for the article; the result arrives in onArticleLoaded.
     */
    private void loadArticle() {
        if (!isNetworkAvailable()) {

        }

        articlePresenter.loadInfo(articleId);//返回和解析数据
    }

    @SuppressWarnings("deprecation")
    private void initViews() {
        commentInputText = (TextView) findViewById(R.id.tv_viewer_comment);
        rootLayout = (RelativeLayout) findViewById(R.id.ll_root);
        backButton = (ImageButton) findViewById(R.id.iv_fanhui);
        listView = (PullToRefreshListView) findViewById(R.id.lv_news);
        commentBar = (LinearLayout) findViewById(R.id.ll_pinglun);//评论对话框
        progressBar = (ProgressBar) findViewById(R.id.myProgressBar);//进度条
        listContainer = (LinearLayout) findViewById(R.id.ll_news_listView);
        commentCountText = (TextView) findViewById(R.id.tv_num_comment); // 评论数量
        shareImage = (ImageView) findViewById(R.id.iv_share);//分享
        shareButton = (ImageButton) findViewById(R.id.ib_sharecat);//分享
        netErrorContainer = (FrameLayout) findViewById(R.id.fl_net_error_container);

        shareButton.setOnClickListener(this);
        commentBar.setOnClickListener(this);
        backButton.setOnClickListener(this);
        shareImage.setOnClickListener(this);

        // 加载数据时隐藏评论列表
        listContainer.setVisibility(View.INVISIBLE);
        // Reaching the end of the list calls LoadMoreListener.onLoadMore.
        listView.setOnRefreshListener(new LoadMoreListener());

        // Needs articleId as its preference key, so it relies on onCreate having read the intent
        // first.
        restoreInputText();

        View newsHeadImage = View.inflate(this, R.layout.webview_news, null);// 列表头部：标题、正文和下载按钮
        noCommentImage = (ImageView) newsHeadImage.findViewById(R.id.iv_nocomment);
        newsTitleLayout = (LinearLayout) newsHeadImage.findViewById(R.id.ll_news_title);
        titleText = (TextView) newsHeadImage.findViewById(R.id.tv_tittle_artical);//文章的标题
        authorText = (TextView) newsHeadImage.findViewById(R.id.tv_author_article);
        timeText = (TextView) newsHeadImage.findViewById(R.id.tv_time_article);
        webView = (WebView) newsHeadImage.findViewById(R.id.wv_webView_news);
        downloadText = (TextView) newsHeadImage.findViewById(R.id.tv_download);
        headLayout = (LinearLayout) findViewById(R.id.ll_head_newsdetail);
        fixHeadLayoutHeight(headLayout);//根据系统版本设置头部布局高度

        downloadText.setOnClickListener(this);
        webView.setBackgroundColor(0xffffffff);
        webView.setAlpha(0.9f);
        // 启用支持javascript
        webSettings = webView.getSettings();
        // JavaScript is needed for the image-click script that addImageClickListener injects and
        // for the imagelistener bridge it calls.
        webSettings.setJavaScriptEnabled(true);
        // 设置自动打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 禁止访问本地文件数据
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 缓存设置
        webSettings.setAppCacheEnabled(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //设置支持Dome存储
        webSettings.setDomStorageEnabled(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 启用内置缩放机制
        webSettings.setBuiltInZoomControls(true);
        // 不显示缩放对话框
        webSettings.setDisplayZoomControls(false);
        // While this flag is set, the WebView does not fetch network images.
        webSettings.setBlockNetworkImage(true);
        // Exposes ImageJsInterface to page scripts as window.imagelistener; page scripts can call
        // only its @JavascriptInterface method, openImage.
        webView.addJavascriptInterface(new ImageJsInterface(), "imagelistener");//JavaScript调用android代码
        //webView长按事件
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning false leaves long presses to the WebView's default handling.
            @Override
            public boolean onLongClick(View v) {

                return false;
            }
        });
        // Shows the title and the comment list once the page is loaded.
        webView.setWebChromeClient(new NewsWebChromeClient(this));
        webView.setWebViewClient(new NewsWebViewClient(this));

        // Comes before the setAdapter call in onArticleLoaded, because older ListView versions
        // reject a header added after an adapter.
        listView.addHeaderView(newsHeadImage);
    }

/*-----------------------自适应标题----------------------*/

    private void fixHeadLayoutHeight(LinearLayout headLayout) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams param = headLayout.getLayoutParams();
            param.height = DensityUtils.dp2px(this, 40.0f);
            headLayout.setLayoutParams(param);
        }
    }

    // 调用此方法来实现webView图片的点击操作
    void addImageClickListener(WebView webView) {
        Logger.d(logTag, "addImageClickListner");
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++) " + "{ "
                + "objs[i].onclick=function()  " + "{   "
                + "window.imagelistener.openImage(this.src);  " + "} "// 允许跳转到带有图片的自定义页面
                + "}" + "})()");
    }

    /**
     * Share info from the presenter is only logged.
     */
    public void onArticleShareInfo(ArticleShareInfo articleShareInfo) {
        Logger.d(logTag, articleShareInfo.toString());
    }

    private FrameLayout netErrorContainer;

    /**
     * The first tap shows the loading dialog and sets retrying; while retrying is set, later taps
     * only show the dialog if it is not already up.
     */
    @Override
    public void onRetryClick(View view) {
        if (retrying) {
            if (!isLoading()) {
                showLoadingDialog();
            }
        } else {
            showLoadingDialog();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 1000);
            retrying = true;
        }
    }

    /**
     * Handles clicks on back, both share icons, the comment bar and the download button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_fanhui: // 返回
                finish();

                break;

            case R.id.iv_share:
            case R.id.ib_sharecat: // 分享
                share();
                break;
            case R.id.ll_pinglun:
                //点击回复按钮实现
                if (!isUserLoggedIn()) {//判断是否登录
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    FragmentManager fragmentManager = getSupportFragmentManager();

                    // The dialog gets addRemarkPresenter and articleId so it can submit the
                    // comment for this article.
                    commentDialog = new CommentDialogFragment(this, addRemarkPresenter, articleId);//评论对话框
                    commentDialog.show(fragmentManager, "custom");
                    commentDialog.setDismissListener(new CommentDialogFragment.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            // Copies the unsent draft onto the comment bar, or the placeholder
                            // prompt when the input is empty.
                            String input = commentDialog.commentInput.getText().toString();
                            if (!TextUtils.isEmpty(input)) {
                                commentInputText.setText(input);
                            } else {
                                commentInputText.setText("写评论");
                            }
                        }

                    });

                }

                break;
            case R.id.tv_download: // 下载游戏
                Intent intent = new Intent(this, GameDetailInfoActivity.class);
                // gameId is set only when the article has games, and otherwise this button is
                // hidden.
                intent.putExtra("KEY_PAGE_PARAMS_ID", gameId);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * 恢复保存的评论输入内容
     */
    final void restoreInputText() {
        SharedPreferences sp = getSharedPreferences("text_input", Context.MODE_PRIVATE);
        String content = sp.getString(articleId, "");

        if (!TextUtils.isEmpty(content)) {
            commentInputText.setText(content);
        }
    }

    ArrayList<RemarkInfo> remarkInfos;

    /**
     * Called by the article presenter on success and again after each posted comment. It hides any
     * error view, fills the header, renders the body and refills the comment list.
     */
    public void onArticleLoaded(ArticleInfo articleInfo) {

        // Hides the retry view left over from an earlier failed load.
        if (netErrorFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(netErrorFragment).commit();
            netErrorContainer.setVisibility(View.INVISIBLE);
        }
        retrying = false;
        dismissLoadingDialog();
        // On a reload the list is emptied first so the new first page replaces the old one; the
        // count read below is 0 in both cases.
        if (commentAdapter != null) {
            remarkList.clear();
        }
        Logger.d("ArticleInfo", "成功拿到ArticleInfo:" + articleInfo.toString());
        Logger.d("ArticleInfo", "RemarkList:" + articleInfo.articleDetails.getRemarkList());

        ArticleDetailsInfo articleDetailsInfo = articleInfo.articleDetails;

        List<GameInfo> gameList = articleDetailsInfo.getGameList();

        Logger.d("ArticleInfo", "gameList:" + gameList);

        articleTitle = articleDetailsInfo.getTitle();
        articleDescription = articleDetailsInfo.getBewrite();

        titleText.setText(articleTitle);
        authorText.setText(articleDetailsInfo.getAuthor());
        timeText.setText(articleDetailsInfo.getCreateTime()); // 发布时间
        downloadText.setVisibility(gameList.size() == 0 ? View.GONE : View.VISIBLE);


        // Only the first game is linked; extra games in the list are ignored.
        if (gameList.size() > 0)
            gameId = gameList.get(0).gameId;

        //转码
        String temp_content = articleDetailsInfo.getArticleContent();
        // The body goes through UrlDecodeUtil before HtmlBuilder wraps it as a page.
        String content = UrlDecodeUtil.decodeUrl(temp_content);

        if (webView != null) {
            String html = HtmlBuilder.build("title", content);
            Log.e("title", html);
            // With a null base URL the page gets no origin of its own.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }

        List<RemarkInfo> remarkList = articleDetailsInfo.getRemarkList();

        // The number shown is the size of this response's list, not of remarkList.
        commentCountText.setText("" + remarkList.size());
        int count = this.remarkList.size();
        if (remarkList.size() == 0) {
            noCommentImage.setVisibility(View.VISIBLE);
        } else {
            noCommentImage.setVisibility(View.GONE);
        }
        // Keeps at most the first ten remarks of the response. Example: 25 returned gives indices
        // 0 to 9, and the rest are left for load-more.
        if (remarkList.size() < 10) {
            this.remarkList.addAll(remarkList);
        } else {
            for (int i = 0; i < 10; i++) {
                // 只添加前10条评论
                this.remarkList.add(count + i, remarkList.get(i));
            }
        }


        // Only a full first page moves the paging cursor, to the id of the tenth remark held; with
        // fewer remarks it keeps its previous value.
        if (this.remarkList != null && this.remarkList.size() >= 10) {
            priorRemarkId = this.remarkList.get(9).getId();
            Logger.d("priorRemarkId", ".......................id:" + priorRemarkId);
        }

        Logger.d("ArticleInfo", "remarkList:" + this.remarkList);

        // The adapter is built once around remarkList; later loads only notify it.
        if (commentAdapter == null) {
            commentAdapter = new com.lordalia.xiaoy.remote.adapter.RemarkAdapter(this, this.remarkList, remarkListPresenter, remarkActionPresenter);
            listView.setAdapter(commentAdapter);
        } else {
            commentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The remark-list result is only logged here.
     */
    public void onRemarkListLoaded(RemarkListInfo remarkListInfo) {
        Log.e("RemarkListInfo", "成功拿到remarkListInfo:" + remarkListInfo.toString());
    }

    /**
     * Only a flag equal to success counts. On success the article is reloaded so the new comment
     * arrives through onArticleLoaded, and the draft and dialog are cleared. Any other flag shows
     * a busy message and leaves the dialog open.
     */
    public void onAddRemarkResult(AddRemarkInfo addRemarkInfo) {
        if (addRemarkInfo.getFlag().equals("success")) {
            Toast.makeText(this, "发送成功！", Toast.LENGTH_SHORT).show();
            articlePresenter.loadInfo(articleId);
            // 发表成功之后，清除输入框内容
            commentDialog.commentInput.setText("");
            commentInputText.setText("写评论");
            commentDialog.dismiss();

        } else {
            Toast.makeText(this, "服务器正忙，请稍后再试", Toast.LENGTH_SHORT).show();
        }
        Logger.d("AddRemarkInfo", "成功拿到addRemarkInfo:" + addRemarkInfo.toString());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.d(logTag, "onRestart");
        // Reports the time spent away, from the last onStop to now.
        long onRestartTime = System.currentTimeMillis();
        Map agentProperties = new Hashtable<String, String>();
        agentProperties.put("articleId", articleId);
        XiaoyPageAgent.onRestart(statisticSpy, logTag, onRestartTime - pageStopTime, agentProperties);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume is paired with onPause below to measure session time.
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onStop() {
        super.onStop();
        Logger.d(logTag, "onStop");
        // Sends the time since onCreate, not since the last restart, and records the stop time
        // that onRestart reads.
        pageStopTime = System.currentTimeMillis();
        Map agentProperties = new Hashtable<String, String>();
        agentProperties.put("articleId", articleId);
        XiaoyPageAgent.onStop(statisticSpy, logTag, pageStopTime - pageStartTime, agentProperties);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d(logTag, "onDestroy");
        progressBar.setVisibility(View.VISIBLE); // 显示进度条
        // Ends the page with the total time since onCreate.
        long onStopTime = System.currentTimeMillis();
        Map agentProperties = new HashMap<String, String>();
        agentProperties.put("articleId", articleId);
        XiaoyPageAgent.onPageEnd(statisticSpy, logTag, onStopTime - pageStartTime, agentProperties);
    }

    /**
     * Builds the share link from articleId and opens ShareUtil's dialog with the title and
     * description of the last loaded article and the image from the intent; these are null until
     * the article has loaded.
     */
    private void share() {
        String url = "http://mobile.gameportal.example/app-phone/article/share.html?articleId=" + articleId;
        ShareUtil.activity = this;
        ShareUtil.showShareDialog(this, articleTitle, url, articleDescription,
                imagePath);
    }

    /**
     * Reports the share to the server. The user id, or an empty string when nobody is logged in,
     * is joined to the device id with a comma and then Base64-encoded; example: user 42 on device
     * abc sends the Base64 of "42,abc".
     */
    public void onShareComplete() {
        Toast.makeText(NewsDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();

        PhoneUser phoneUser = Yremote2Application.getApp().getPhoneUser();
        String userId = "";
        if (phoneUser != null)
            userId = phoneUser.getId();
        String deviceInfoId = DeviceInfoUtil.getDeviceId2(this);
        String parameter = userId + "," + deviceInfoId;
        String info = Base64Encoder.encodeString(parameter);
        Logger.d(logTag, "info:" + info);
        sharePresenter.share(articleId, info);

    }


    /**
     * Clears retrying, drops the loading dialog and shows the network-error view. The fragment is
     * created and added the first time, then only re-shown; its retry button calls onRetryClick.
     */
    public void unregisterLoginReceiver() {
        retrying = false;
        dismissLoadingDialog();
        netErrorContainer.setVisibility(View.VISIBLE);

        if (netErrorFragment == null) {
            netErrorFragment = NetErrorFragment.newInstance();
            netErrorFragment.setRetryListener(this);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_net_error_container, netErrorFragment)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(netErrorFragment).commit();
        }
    }

    private NetErrorFragment netErrorFragment;

    /**
     * Its method is called from page JavaScript on a WebView background thread, not the UI thread.
     */
    public class ImageJsInterface {
        @JavascriptInterface
        public void openImage(String string) {
            // Only http and https URLs go further; null and any other scheme are ignored.
            if (!isWebUrl(string)) {
                return;
            }
            try {
                // Asks the server for the content type, and a gif type stops here; an IOException
                // only skips this check.
                URL url = new URL(string);
                URLConnection ucon = url.openConnection();
                String cty = ucon.getContentType();
                if (ucon instanceof HttpURLConnection) {
                    ((HttpURLConnection) ucon).disconnect();
                }
                Logger.d(logTag, "contentType:" + cty);
                if (cty != null) {
                    // Takes the subtype after the last slash: "image/gif" gives "gif".
                    int star_index_img = cty.lastIndexOf("/");
                    String type_img = cty.substring(star_index_img + 1);
                    Logger.d(logTag, "type_img:" + type_img);

                    if (type_img.equals("gif")) {
                        Logger.d(logTag, "不加载gif图");
                        return;
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            // Second gif check on the URL text. Example: "a/b.png" gives ".png" and opens the
            // viewer, while "a/b.gif" does not.
            int star_index = string.lastIndexOf(".");
            String type = string.substring(star_index);
            if (type.equals(".gif")) {
                Logger.d(logTag, "不加载gif图");
            } else {
                Logger.d(logTag, "openImage");
                Intent openImageIntent = new Intent(NewsDetailActivity.this, WebImageActivity.class);
                openImageIntent.putExtra("image", string);
                // The viewer opens without a transition animation.
                openImageIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(openImageIntent);
            }
        }

        private boolean isWebUrl(String string) {
            if (string == null) {
                return false;
            }
            String scheme = Uri.parse(string).getScheme();
            return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        }
    }


    /*---------------------（加载更多）监听器-------*/
    public class LoadMoreListener implements PullToRefreshListView.OnLoadMoreListener {
        final NewsDetailActivity activity = NewsDetailActivity.this;

        //需要加载更多评论的时候调用
        @Override
        public void onLoadMore() {
            // Called when the list reaches its end. With a cursor, it requests up to ten remarks
            // after priorRemarkId and appends them to remarkList. With no cursor, meaning no load
            // has yet returned ten remarks, it just ends the load-more state.
            Logger.d("loadmore", "滑动到最后一个条目...");
            Logger.d("priorRemarkId", "priorRemarkId:" + priorRemarkId);

            pageIndex++;
            if (priorRemarkId != null) {
                if (NewsDetailActivity.this.remarkInfos != null && NewsDetailActivity.this.remarkInfos.size() == 0) {
                    listView.finishLoadMore();
                } else {
                    // Asks for page 1 with size 10 counted after the cursor; each reply moves the
                    // cursor, so the next call continues from there.
                    remarkListPresenter.loadRemarks(1, 10, priorRemarkId, articleId);
                    remarkListPresenter.setRemarkListener(new RemarkPresenter.RemarkListener() {

                        @Override
                        public void onRemarksLoaded(RemarkListInfo remarkListInfo) {
                            List<RemarkInfo> moreRemarks = remarkListInfo.getRemarkList();

                            // Example: with the cursor on remark 10 and 4 returned, they become
                            // items 11 to 14 and the cursor moves to item 14; an empty reply
                            // leaves the cursor as it was.
                            int count = moreRemarks.size();
                            for (int i = 0; i < count; i++) {
                                NewsDetailActivity.this.remarkList.add(moreRemarks.get(i));
                            }
                            if (count > 0) {
                                priorRemarkId = moreRemarks.get(count - 1).getId();
                            }
                            commentAdapter.notifyDataSetChanged();
                            // Clears the list's loading footer so the next scroll to the end can
                            // trigger another load.
                            listView.setLoadMoreComplete(true);
                            loadMoreCount++;
                        }

                        // RemarkPresenter.RemarkListener has no error callback, so nothing calls this.
                        public void onError(Exception exception) {
                            Toast.makeText(NewsDetailActivity.this, "没有更多评论", Toast.LENGTH_SHORT).show();
                            listView.finishLoadMore();

                        }


                    });

                }

            } else {
                if (loadMoreCount == 0) {
                    loadMoreCount++;
                }
                listView.finishLoadMore();

            }

        }
    }

}
