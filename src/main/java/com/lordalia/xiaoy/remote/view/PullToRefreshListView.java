package com.lordalia.xiaoy.remote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ListView that asks for the next page when it is scrolled to its end. The footer shows
 * "loading" while a page is on its way and "no more" once setLoadMoreComplete(true) was called.
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean loadMoreComplete;
    private LinearLayout footer;
    private ProgressBar footerProgress;
    private TextView footerText;

    public PullToRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        footer.setPadding(0, padding, 0, padding);
        footerProgress = new ProgressBar(context);
        footerProgress.setIndeterminate(true);
        footer.addView(footerProgress, new LinearLayout.LayoutParams(padding * 2, padding * 2));
        footerText = new TextView(context);
        footerText.setPadding(padding, 0, 0, 0);
        footer.addView(footerText);
        addFooterView(footer, null, false);
        showFooter();
        super.setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * The page asked for has arrived (or failed); the list may ask again.
     */
    public void finishLoadMore() {
        loading = false;
        showFooter();
    }

    /**
     * @param complete true when no further page exists; the list stops asking
     */
    public void setLoadMoreComplete(boolean complete) {
        loadMoreComplete = complete;
        loading = false;
        showFooter();
    }

    private void showFooter() {
        footerProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        footerText.setText(loadMoreComplete ? "没有更多了" : loading ? "正在加载..." : "");
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The user scrolled so that the footer came into view.
        if (visibleItemCount > 0 && visibleItemCount < totalItemCount
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }

    private void loadMore() {
        if (loading || loadMoreComplete || loadMoreListener == null) return;
        loading = true;
        showFooter();
        loadMoreListener.onLoadMore();
    }
}
