/*
 * Shows the about screen with a back bar and four link rows, sizes them at runtime and routes row
 * taps to handlers. onCreate sets the layout, binds views through ButterKnife, then scales
 * heights, paddings and margins with Yremote2Application's scale helpers. Three rows open a URL
 * read from string resources in HomePageWebViewActivity, and the WeChat row copies the displayed
 * account text to the clipboard. Each tap also records an analytics event, and onResume and
 * onPause report the screen's session to MobclickAgent.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.ClipboardUtil;
import com.lordalia.xiaoy.remote.utils.SnackbarUtil;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.tv_wechat)
    TextView tvWechat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setup(this);
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView, since it looks the views up in the layout just set;
        // tvWechat stays null until this call.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so the analytics session for this screen
        // opens and closes with its visibility.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initViews() {
        RelativeLayout rl_title_bar_back = (RelativeLayout) findViewById(R.id.rlTitileBarBack);
        ViewGroup.LayoutParams layoutParams;
        layoutParams = rl_title_bar_back.getLayoutParams();
        // Heights are changed on the existing LayoutParams object in place, and 112 and the other
        // constants go through the application's scale helpers instead of being used as raw
        // pixels.
        layoutParams.height = Yremote2Application.scaleHeight(112);
        LinearLayout llBack = (LinearLayout) findViewById(R.id.llBack);
        llBack.setPadding(Yremote2Application.scaleWidth(40), 0,
                Yremote2Application.scaleWidth(120), 0);
        llBack.setOnClickListener(new AboutFinishClickListener(this));
        RelativeLayout rlGuanWebsite = (RelativeLayout) findViewById(R.id.rl_guan_url);
        layoutParams = rlGuanWebsite.getLayoutParams();
        layoutParams.height = Yremote2Application.scaleHeight(106);
        rlGuanWebsite.setPadding(Yremote2Application.scaleWidth(56), 0,
                Yremote2Application.scaleWidth(40), 0);
        RelativeLayout rlGuanBbs = (RelativeLayout) findViewById(R.id.rl_guan_bbs);
        layoutParams = rlGuanBbs.getLayoutParams();
        layoutParams.height = Yremote2Application.scaleHeight(106);
        // The cast requires these rows to sit directly in a LinearLayout; any other parent would
        // throw ClassCastException here. Only the last three rows get a top margin, and the
        // website row gets none.
        LinearLayout.LayoutParams llLayoutParams = (LinearLayout.LayoutParams)layoutParams;
        llLayoutParams.topMargin = Yremote2Application.scaleHeight(24);
        rlGuanBbs.setPadding(Yremote2Application.scaleWidth(56), 0,
                Yremote2Application.scaleWidth(40), 0);
        RelativeLayout rlGuanWeibo = (RelativeLayout) findViewById(R.id.rl_guan_weibo);
        layoutParams = rlGuanWeibo.getLayoutParams();
        layoutParams.height = Yremote2Application.scaleHeight(106);
        llLayoutParams = (LinearLayout.LayoutParams)layoutParams;
        llLayoutParams.topMargin = Yremote2Application.scaleHeight(24);
        rlGuanWeibo.setPadding(Yremote2Application.scaleWidth(56), 0,
                Yremote2Application.scaleWidth(40), 0);
        RelativeLayout rlGuanWechat = (RelativeLayout) findViewById(R.id.rl_guan_weichat);
        layoutParams = rlGuanWechat.getLayoutParams();
        layoutParams.height = Yremote2Application.scaleHeight(106);
        llLayoutParams = (LinearLayout.LayoutParams)layoutParams;
        llLayoutParams.topMargin = Yremote2Application.scaleHeight(24);
        rlGuanWechat.setPadding(Yremote2Application.scaleWidth(56), 0,
                Yremote2Application.scaleWidth(40), 0);
    }

    @OnClick(R.id.rl_guan_url)
    void wwwOnclick() {
        // The URL comes from string resources, so changing a link needs no code change; openUrl
        // hands it to the web view screen.
        openUrl(resolveString(R.string.guan_url));
        MobclickAgent.onEvent(this, EventNames.officialWebsite);
    }

    @OnClick(R.id.rl_guan_bbs)
    void bbsOnclick() {
        openUrl(resolveString(R.string.bbs_url));
        MobclickAgent.onEvent(this, EventNames.officialZone);
    }

    @OnClick(R.id.rl_guan_weibo)
    void weiboOnclick() {
        openUrl(resolveString(R.string.weibo_url));
        MobclickAgent.onEvent(this, EventNames.officialWeibo);
    }

    @OnClick(R.id.rl_guan_weichat)
    void weichatOnclick() {
        // Copies whatever text the bound view currently shows, so the copied account matches what
        // the user sees.
        ClipboardUtil.copyText(tvWechat.getText().toString(), this);
        SnackbarUtil.showSnackbar("已复制到剪贴板...", tvWechat);
        MobclickAgent.onEvent(this, EventNames.officialWechat);
    }

    /**
     * 打开链接
     *
     * @param linkUrl
     */
    private void openUrl(String linkUrl) {

        // The address travels under the extra key linkUrl.
        Intent intent = new Intent(this, HomePageWebViewActivity.class);
        intent.putExtra("linkUrl", linkUrl);
        startActivity(intent);
    }

    /**
     * 根据资源文件id获取资源文件中存放的字符串
     *
     * @param sourceId 资源文件字符串id
     * @return 字符串
     */
    public String resolveString(int sourceId) {
        return getResources().getString(sourceId);
    }
}
