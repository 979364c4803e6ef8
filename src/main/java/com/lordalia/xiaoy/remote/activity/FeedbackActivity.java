/*
 * Shows a list of feedback messages with a box for sending new ones, driven by an injected
 * FeedBackPresenter that reports back through the FeedBackView methods. onCreate injects the
 * presenter, sets the layout, binds the views and attaches itself to the presenter before asking
 * it to load. The list and spinner are updated from the view callbacks. Pull-to-refresh goes to
 * FeedbackRefreshListener, and a global layout listener watches the window's root view. Umeng page
 * and event tracking runs in onResume, onPause and onDestroy, and the presenter is detached in
 * onDestroy.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.adapter.FeedBackAdapter;
import com.lordalia.xiaoy.remote.domain.entity.feedback.FeedBack;
import com.lordalia.xiaoy.remote.presenter.FeedBackPresenter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.DensityUtils;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.view.FeedBackView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import javax.inject.Inject;

/**
 * 问题反馈页面
 */
public class FeedbackActivity extends BaseActivity implements FeedBackView {

    @Bind(R.id.im_back)
    ImageView imBack;
    @Bind(R.id.srh_wraprv)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.button_send)
    TextView btSend;
    @Bind(R.id.tv_errorhint)
    TextView tvErrorHint;

    private FeedBackAdapter feedbackAdapter;
    /**
     * One listener instance serves both the back and send buttons and picks the action by view id.
     */
    private ButtonClickListener clickListener;

    @Inject
    FeedBackPresenter feedbackPresenter;

    @Bind(R.id.ll_title_bar)
    LinearLayout title_bar;

    @Bind(R.id.ll_content)
    LinearLayout content;

    @Bind(R.id.space)
    Space space;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getComponent().inject(this);

        ActivityUtils.setup(this);
        setContentView(R.layout.activity_feedback);

        // Binding must follow setContentView because the views are found in the inflated layout;
        // the @Bind fields are null before this.
        ButterKnife.bind(this);
        // The view is attached before loadMore so the presenter has somewhere to send results.
        feedbackPresenter.setView(this);
        feedbackPresenter.loadMore();

        initViews();
        setupLayoutListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The page name must match the onPageEnd call in onPause for Umeng to pair them.
        MobclickAgent.onPageStart("feedbackactivity_screen");
    }

    private void initViews() {
        adjustTitleBar();

        clickListener = new ButtonClickListener();
        // The spinner starts as soon as the screen opens; showToast and showFeedbacks are the
        // places that stop it.
        refreshLayout.setRefreshing(true);
        refreshLayout.setColorSchemeColors(Color.parseColor("#45d0da"));

        imBack.setOnClickListener(clickListener);
        btSend.setOnClickListener(clickListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        feedbackAdapter = new FeedBackAdapter();
        recyclerView.setAdapter(feedbackAdapter);

        etFeedback.setHintTextColor(Color.parseColor("#AA818181"));

        refreshLayout.setOnRefreshListener(new FeedbackRefreshListener(this));
    }


    @Override
    public void showToast(String charSequence) {
        // Every message path stops the spinner first, so an error also ends a pending refresh.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        showMessage(charSequence);
    }

    @Override
    public void showFeedbacks(List<FeedBack> feedBacks, int position) {
        tvErrorHint.setVisibility(View.GONE);
        // The no-data toast appears only when the list is empty and position is 2; that toast also
        // stops the spinner.
        if (feedBacks.size() == 0 && position == 2) {
            showToast("暂无数据");
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        feedbackAdapter.setFeedBacks(feedBacks);
        feedbackAdapter.notifyDataSetChanged();
        recyclerView.setSelected(true);
        // The same position value acts as the scroll target and as the flag checked above.
        recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public void refreshContent() {
        feedbackAdapter.setFeedBacks(feedbackPresenter.getFeedBacks());
        feedbackAdapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(feedbackPresenter.getFeedBacks().size() + 1);
    }

    @Override
    public void showErrorMessage(String charSequence) {
        // The error hint stays visible until the next showFeedbacks hides it.
        tvErrorHint.setVisibility(View.VISIBLE);
        tvErrorHint.setText(charSequence);
        showToast(charSequence);
    }

    @Override
    public Context getContext() {
        // Returns the application context, so a caller holding it does not keep this activity
        // alive.
        return getApplicationContext();
    }

    class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.im_back:
                    finish();
                    break;
                case R.id.button_send:
                    // The raw, untrimmed text is logged; the check and the send below use the
                    // trimmed text.
                    Logger.log("button_send", "" + etFeedback.getText().toString());
                    // The length check is on trimmed text, so whitespace-only input is rejected.
                    if (etFeedback.getText().toString().trim().length() > 0) {
                        feedbackPresenter.sendFeedBack(etFeedback.getText().toString().trim());
                        // The input is cleared right after the text is handed to the presenter,
                        // whatever the send's result.
                        etFeedback.setText(null);
                    } else {
                        showToast("请输入要反馈的问题");
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("feedbackactivity_screen");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        feedbackPresenter.detach();
        MobclickAgent.onEvent(this, "event_feedback_close");
    }

    private void setupLayoutListener() {
        final View activityRootView = getWindow().getDecorView();
        // The listener is registered on the decor view's ViewTreeObserver, so it runs on each
        // global layout pass of the whole window.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new FeedbackLayoutListener(this, activityRootView));
    }

    private void adjustTitleBar() {
        // Below Lollipop the title bar is set to 40dp and the spacer hidden; later versions keep
        // the inflated layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ViewGroup.LayoutParams params = title_bar.getLayoutParams();
            params.height = DensityUtils.dp2px(this, 40);
            title_bar.setLayoutParams(params);
            space.setVisibility(View.GONE);
        }
    }
}
