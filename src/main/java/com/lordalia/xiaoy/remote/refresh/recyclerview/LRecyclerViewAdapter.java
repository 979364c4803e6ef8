/*
 * Wraps another RecyclerView adapter and adds fixed rows around its rows: an optional refresh
 * header at position 0, the added header views, the inner rows, then an optional footer. An
 * observer on the inner adapter shifts each of its range notices by getHeadersCount(), so the
 * wrapper's positions line up with the inner ones, and turns moves into a full refresh. Fixed rows
 * get view types from the bottom of the int range and are held by FixedViewHolder, which binding
 * and recycling skip. Every other type, holder and position goes to the inner adapter, with the
 * header count subtracted.
 */
package com.lordalia.xiaoy.remote.refresh.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.remote.refresh.view.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a plain adapter: row 0 is the refresh header, then the added header views, then the
 * wrapped adapter's rows, then the loading footer.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed-row types sit at Integer.MIN_VALUE and just above it, so they clash with the inner
     * adapter's types only if it returns values that low.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    /**
     * Added header i gets type TYPE_HEADER_BASE + i, so each header view has its own type and
     * onCreateViewHolder finds it by index.
     */
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 2;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headerViews = new ArrayList<>();
    private View refreshHeaderView;
    private LoadingFooter footerView;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // Without this observer, inner changes would land at the wrong rows. For example, with the
        // refresh header and one added header, an insert at inner position 3 is notified at
        // wrapper position 5.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        notifyDataSetChanged();
    }

    void setRefreshHeaderView(View view) {
        refreshHeaderView = view;
        notifyDataSetChanged();
    }

    void setFooterView(LoadingFooter footer) {
        footerView = footer;
        notifyDataSetChanged();
    }

    LoadingFooter getFooterView() {
        return footerView;
    }

    RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    /**
     * The refresh header (when set) and the added header views.
     */
    int getHeadersCount() {
        // For example, with the refresh header set and two added header views this is 3, and inner
        // position 0 is wrapper position 3.
        return (refreshHeaderView != null ? 1 : 0) + headerViews.size();
    }

    @Override
    public int getItemCount() {
        // The footer adds a row only after setFooterView has been given a view.
        return getHeadersCount() + innerAdapter.getItemCount() + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (refreshHeaderView != null) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            // Shifting past the refresh header makes the following checks count from the first
            // added header.
            position--;
        }
        if (position < headerViews.size()) return TYPE_HEADER_BASE + position;
        position -= headerViews.size();
        if (position < innerAdapter.getItemCount()) return innerAdapter.getItemViewType(position);
        return TYPE_FOOTER;
    }

    @Override
    public long getItemId(int position) {
        // Header and footer rows report NO_ID; only inner rows carry the inner adapter's ids.
        int inner = position - getHeadersCount();
        if (inner >= 0 && inner < innerAdapter.getItemCount()) return innerAdapter.getItemId(inner);
        return RecyclerView.NO_ID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One view instance backs each fixed row, so it is taken from any earlier parent before a
        // new holder wraps it; a view can have only one parent.
        if (viewType == TYPE_REFRESH_HEADER) return new FixedViewHolder(detach(refreshHeaderView));
        if (viewType == TYPE_FOOTER) return new FixedViewHolder(detach(footerView));
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
            return new FixedViewHolder(detach(headerViews.get(viewType - TYPE_HEADER_BASE)));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fixed rows have nothing to bind; their owners, the header and the footer, update their
        // views themselves.
        if (holder instanceof FixedViewHolder) return;
        innerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FixedViewHolder)) innerAdapter.onViewRecycled(holder);
    }

    /**
     * Marks a header or footer row by its class, so onBindViewHolder and onViewRecycled can keep
     * it away from the inner adapter.
     */
    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
