/*
 * Shows the user's points. A total and an available value come from the user info, and a paged
 * list of point log entries is loaded through the injected presenter. onCreate injects the
 * presenter and then calls initViews, which wires the views and listeners and starts both loads.
 * The presenter calls back into showUserInfo, showIntegralList and showError. showIntegralList
 * replaces or appends logs according to the package-visible refreshing and loadingMore flags; the
 * page counters are package-visible as well. The rule text opens the link that arrived with the
 * list, and the reload button retries after 500 ms.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.IntegralList;
import com.lordalia.xiaoy.remote.domain.entity.LogItem;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.Property;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.UserInfo;
import com.lordalia.xiaoy.remote.presenter.UserIntegralPresenter;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerView;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerViewAdapter;
import com.lordalia.xiaoy.remote.refresh.util.LoadMoreHelper;
import com.lordalia.xiaoy.remote.refresh.view.LoadingFooter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.DensityUtils;
import com.lordalia.xiaoy.remote.utils.DeviceUtil;
import com.lordalia.xiaoy.remote.widget.GapView;
import com.lordalia.xiaoy.remote.widget.DividerItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Goal:用户积分
 * 1、展示总积分，可用积分，积分历史
 * 2、规则的跳转链接
 */


public class UserIntegralActivity extends BaseActivity implements View.OnClickListener {


    private LinearLayout titleBar;
    private ImageView backButton;

    private TextView totalIntegralText;
    private TextView integralValue;
    private TextView ruleText;
    /**
     * Taken from each list response, so it stays null until the first list arrives and clicking
     * the rule text does nothing before then.
     */
    private String ruleLink;
    LRecyclerView listView;

    @Inject
    public UserIntegralPresenter presenter;
    private LinearLayout reloadView;
    private Button reloadButton;
    private TextView reloadText;
    /**
     * Shared by this screen and LogAdapter. A refresh or plain load replaces it, and a load-more
     * appends to it. It stays null until the first list response.
     */
    private List<LogItem> logs;
    /**
     * Created once, on the first non-null list. Later lists only notify wrapperAdapter, which
     * wraps it for the refresh view.
     */
    private LogAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;


    /**
     * Sent as strings to loadIntegralList, so the first request asks for page 1 with 10 items.
     */
    int pageSize = 10;
    int pageNum = 1;


    /**
     * When both flags are false, showIntegralList treats a response as a plain load and replaces
     * the list.
     */
    boolean refreshing = false;
    boolean loadingMore = false;

    /**
     * Size of logs after the last response.
     */
    int itemCount = 0;
    /**
     * Replaced by each response's sum; it holds 10 until the first list arrives.
     */
    int sum = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setup(this);
        setContentView(R.layout.activity_user_integral);
        // Injection must come before setActivity, because setActivity is called on the injected
        // presenter field.
        getComponent().inject(this);
        presenter.setActivity(this);
        // With no network, only a message is shown; the views are still set up and both loads are
        // still requested.
        if (!DeviceUtil.isNetworkAvailable(this)) {
            showMessage("没有网络");
        }
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initViews() {
        titleBar = (LinearLayout) findViewById(R.id.ll_title_bar);
        adjustTitleBar(titleBar);
        presenter.loadUserInfo();
        backButton = (ImageView) findViewById(R.id.im_back);
        ruleText = (TextView) findViewById(R.id.integral_rule);
        totalIntegralText = (TextView) findViewById(R.id.tv_total_integral);
        integralValue = (TextView) findViewById(R.id.tv_integral_value);
        listView = (LRecyclerView) findViewById(R.id.integral_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        //重试机制
        reloadView = (LinearLayout) findViewById(R.id.integral_reload_view);
        reloadButton = (Button) findViewById(R.id.btnReload);
        reloadText = (TextView) findViewById(R.id.tvReload);
        backButton.setOnClickListener(this);
        ruleText.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        // This first request runs with both mode flags false, so its response takes the replace
        // branch in showIntegralList.
        presenter.loadIntegralList("" + pageNum, "" + pageSize);
        listView.setOnRefreshListener(new IntegralRefreshListener(this));
        listView.setRefreshHeader(new GapView(this));
        listView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow1);
        listView.addItemDecoration(new DividerItemDecoration(this,
                0, 1, Color.parseColor("#ededed")));
        listView.setOnLoadMoreListener(new IntegralLoadMoreListener(this));
    }


    /**
     * true shows the reload view, with the data-error text when the network is up and the
     * network-error text when it is down; false hides the view.
     */
    public void showError(boolean state) {
        if (state) {
            if (DeviceUtil.isNetworkAvailable(this)) {
                reloadText.setText(R.string.error_data);
            } else {
                reloadText.setText(R.string.error_network);
            }
            reloadView.setVisibility(View.VISIBLE);
        } else
            reloadView.setVisibility(View.GONE);

    }

    /**
     * Uses the property whose type is 0 as the points record. If several properties match, the
     * last one wins. If none match, the new empty Property created below is shown.
     */
    public void showUserInfo(UserInfo user) {

        if (null != user) {
            if (user.getProperty() != null) {
                // 获取用户积分
                Property integral = new Property();
                for (int i = 0; i < user.getProperty().size(); i++) {
                    if (user.getProperty().get(i).getPropertyType() == 0) {
                        integral = user.getProperty().get(i);
                    }
                }

                if (integral != null) {
                    // Sums below 99999 are shown in full. Larger sums, and 99999 itself, are
                    // divided by 10000 and shown with a w+ suffix. For an integer sum, 123456
                    // gives 12w+ and 99999 gives 9w+.
                    if (integral.getSumvalue() < 99999) {
                        totalIntegralText.setText("累计积分: " + integral.getSumvalue());
                    } else
                        totalIntegralText.setText("累计积分: " + integral.getSumvalue() / 10000 + "w+");
                    integralValue.setText("" + integral.getValue());
                }
            }
            // The phone user is stored in the application even when the user has no property list.
            Yremote2Application.from(this).setPhoneUser(user.getPhoneUser());
        }
    }

    /**
     * Records the total and the rule link, then fills logs. A null response shows the error view
     * and leaves the current list untouched.
     */
    public void showIntegralList(IntegralList integralList) {
        if (null != integralList) {
            sum = integralList.getSum();
            ruleLink = integralList.getLink();
            // Refresh is checked before load-more, so if both flags are set the list is replaced
            // rather than appended.
            if (refreshing) {
                logs = integralList.getLogs();
                listView.refreshComplete(20);
            } else if (loadingMore) {
                // Appending needs logs from an earlier load. Setting the footer back to Normal
                // then lets another page be requested.
                logs.addAll(integralList.getLogs());
                LoadMoreHelper.setFooterState(listView, LoadingFooter.FooterState.Normal);
            } else {
                logs = integralList.getLogs();
            }
            itemCount = logs.size();
            // Creating the adapter only after logs has been assigned means LogAdapter never sees a
            // null list on its first count.
            if (null == adapter) {
                adapter = new LogAdapter(this);
                wrapperAdapter = new LRecyclerViewAdapter(adapter);
                listView.setAdapter(wrapperAdapter);
            } else {
                wrapperAdapter.notifyDataSetChanged();
            }
        } else {
            showError(true);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btnReload:
                showLoading("加载中");
                // The retry runs 500 ms later on the UI thread through the button's handler, while
                // the loading indicator is already showing.
                reloadButton.postDelayed(new IntegralRetryRunnable(this), 500L);
                break;
            case R.id.integral_rule:
                // The link comes from the last list response, so before any response this click
                // does nothing.
                if (!TextUtils.isEmpty(ruleLink)) {
                    intent = new Intent(this, HomePageWebViewActivity.class);
                    intent.putExtra("linkUrl", ruleLink);
                    startActivity(intent);
                }
                break;
            case R.id.im_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Normalises a date string by parsing its leading year-month-day part and formatting it back.
     * Any trailing time text is dropped, and a one-digit month or day gains a leading zero. Text
     * that cannot be parsed is returned unchanged after its stack trace is printed. A null
     * argument is not caught: parse throws on it.
     */
    public static String formatDate(String dateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = dateFormat.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateStr;
        }
        return dateFormat.format(date);
    }

    /**
     * Below API 21, the title bar height is set to 40 dp converted to pixels by DensityUtils. From
     * API 21 on, the height from the layout is kept.
     */
    private void adjustTitleBar(LinearLayout titleBar) {
        if (android.os.Build.VERSION.SDK_INT < 21) {
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            int h = DensityUtils.dp2px(this, 40.0F);
            params.height = h;
            titleBar.setLayoutParams(params);
        }
    }

    /**
     * Binds each row to the outer logs list. Every call reads that field afresh, so a replaced or
     * appended list shows up once the wrapper is notified.
     */
    private class LogAdapter extends RecyclerView.Adapter {
        private LayoutInflater inflater;


        public LogAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LogViewHolder(inflater.inflate(R.layout.item_my_integral, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // A null entry leaves the recycled row showing whatever it was last bound to.
            LogItem item = logs.get(position);
            LogViewHolder viewHolder = (LogViewHolder) holder;
            if (null != item) {
                viewHolder.typeText.setText(item.getType());
                viewHolder.timeText.setText(formatDate(item.getCreateTime()));
                viewHolder.numberText.setText(item.getOperate());
            }
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }

        /**
         * Looks up the three text views once per inflated row, so later binds reuse them without
         * searching the row again.
         */
        private class LogViewHolder extends RecyclerView.ViewHolder {
            private TextView typeText;
            private TextView timeText;
            private TextView numberText;


            public LogViewHolder(View itemView) {
                super(itemView);
                typeText = (TextView) itemView.findViewById(R.id.tv_type);
                timeText = (TextView) itemView.findViewById(R.id.tv_time);
                numberText = (TextView) itemView.findViewById(R.id.tv_number);
            }
        }
    }
}
