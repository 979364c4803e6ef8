package com.lordalia.xiaoy.remote.refresh.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.remote.refresh.header.RefreshHeader;
import com.lordalia.xiaoy.remote.refresh.listener.OnLoadMoreListener;
import com.lordalia.xiaoy.remote.refresh.listener.OnRefreshListener;
import com.lordalia.xiaoy.remote.refresh.view.ArrowRefreshHeader;
import com.lordalia.xiaoy.remote.refresh.view.LoadingFooter;

/**
 * A RecyclerView with pull-to-refresh at the top and load-more at the end. It needs an
 * LRecyclerViewAdapter, which holds the refresh header and the loading footer as extra rows.
 */
public class LRecyclerView extends RecyclerView {

    private static final float DRAG_RATE = 2f;

    private RefreshHeader refreshHeader;
    private LoadingFooter footer;
    private LRecyclerViewAdapter wrapAdapter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnLoadMoreListener networkErrorListener;
    private OnClickListener footerErrorListener;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    private boolean noMore;
    private float lastY = -1;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new ArrowRefreshHeader(context);
        footer = new LoadingFooter(context);
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the network-error footer retries the load.
                if (footer.getState() != LoadingFooter.FooterState.NetWorkError) return;
                if (footerErrorListener != null) {
                    footerErrorListener.onClick(v);
                } else if (networkErrorListener != null) {
                    setFooterState(LoadingFooter.FooterState.Loading);
                    loadingData = true;
                    networkErrorListener.onLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            wrapAdapter = (LRecyclerViewAdapter) adapter;
            wrapAdapter.setRefreshHeaderView(headerView());
            wrapAdapter.setFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    private View headerView() {
        View view = refreshHeader.getHeaderView();
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
        return view;
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        this.refreshHeader = refreshHeader;
        if (wrapAdapter != null) setAdapter(wrapAdapter);
    }

    public RefreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    public void setArrowImageView(int resId) {
        if (refreshHeader instanceof ArrowRefreshHeader) {
            ((ArrowRefreshHeader) refreshHeader).setArrowImageResource(resId);
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * The listener is called when the user taps the footer after a network error.
     */
    public void setOnNetWorkErrorListener(OnLoadMoreListener listener) {
        networkErrorListener = listener;
    }

    /**
     * Starts a refresh as if the header had been pulled and released.
     */
    public void refresh() {
        if (!pullRefreshEnabled || refreshing || refreshListener == null) return;
        scrollToPosition(0);
        startRefresh();
    }

    /**
     * A refresh reloads the list from its start, so more pages may exist again.
     */
    private void startRefresh() {
        refreshing = true;
        noMore = false;
        setFooterState(LoadingFooter.FooterState.Normal);
        if (refreshListener != null) refreshListener.onRefresh();
    }

    /**
     * Ends a refresh: the header hides, and a load that was waiting ends too.
     */
    public void refreshComplete() {
        if (refreshing) refreshHeader.onComplete();
        refreshing = false;
        loadingData = false;
        if (!noMore) setFooterState(LoadingFooter.FooterState.Normal);
    }

    /**
     * @param pageSize the size of the page that was requested
     */
    public void refreshComplete(int pageSize) {
        refreshComplete();
    }

    /**
     * Ends a load-more (or a refresh) after new data arrived; the callers put the new rows in the
     * adapter's data without notifying it, so the list shows them from here.
     */
    public void loadComplete(int pageSize) {
        if (wrapAdapter != null) wrapAdapter.notifyDataSetChanged();
        if (refreshing) {
            refreshComplete();
            return;
        }
        loadingData = false;
        if (!noMore) setFooterState(LoadingFooter.FooterState.Normal);
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingData = false;
        setFooterState(noMore ? LoadingFooter.FooterState.TheEnd : LoadingFooter.FooterState.Normal);
    }

    public LoadingFooter.FooterState getFooterState() {
        return footer.getState();
    }

    private void setFooterState(LoadingFooter.FooterState state) {
        setFooterState(state, null);
    }

    /**
     * @param errorListener when not null, replaces the retry on a tap of the NetWorkError footer
     */
    public void setFooterState(LoadingFooter.FooterState state, OnClickListener errorListener) {
        footer.setState(state);
        if (state != LoadingFooter.FooterState.Loading) loadingData = false;
        footerErrorListener = errorListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) lastY = e.getRawY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = (e.getRawY() - lastY) / DRAG_RATE;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && isOnTop()
                        && (deltaY > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    refreshHeader.onPull(deltaY, refreshHeader.getVisibleHeight() + deltaY);
                    if (refreshHeader.getVisibleHeight() > 0) return false;
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && !refreshing && isOnTop() && refreshHeader.getVisibleHeight() > 0) {
                    if (refreshHeader.onRelease() == 0) startRefresh();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    private boolean isOnTop() {
        View header = refreshHeader.getHeaderView();
        return header.getParent() == this && getChildAdapterPosition(header) == 0;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) checkLoadMore();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) checkLoadMore();
    }

    /**
     * Asks for more only when the footer row is reached, and only while no load or refresh is
     * running and more data may exist.
     */
    private void checkLoadMore() {
        if (loadMoreListener == null || wrapAdapter == null || refreshing || loadingData || noMore) return;
        if (footer.getState() == LoadingFooter.FooterState.Loading) return;
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || wrapAdapter.getInnerAdapter().getItemCount() == 0) return;
        if (lastVisiblePosition(layoutManager) < layoutManager.getItemCount() - 2) return;
        LoadingFooter.FooterState before = footer.getState();
        loadingData = true;
        loadMoreListener.onLoadMore();
        // A listener may set the footer itself; otherwise it shows Loading until loadComplete.
        if (loadingData && footer.getState() == before) footer.setState(LoadingFooter.FooterState.Loading);
    }

    private static int lastVisiblePosition(LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int max = -1;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                max = Math.max(max, position);
            }
            return max;
        }
        return layoutManager.getItemCount() - 1;
    }
}
