/*
 * Draws the load-more row as a spinner and a text. setState alone changes what it shows, and
 * getState lets LRecyclerView check the state before loading or retrying. Normal hides both
 * children and drops the padding, so the wrap-content row collapses to nothing. Loading shows the
 * spinner and the text, while TheEnd and NetWorkError show the text only.
 */
package com.lordalia.xiaoy.remote.refresh.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The last row of an LRecyclerView: shows "loading", "no more" or a network error that can be
 * tapped to retry. In the Normal state it takes no space.
 */
public class LoadingFooter extends LinearLayout {

    /**
     * LRecyclerView starts no load-more while the state is Loading, and a tap retries only in
     * NetWorkError.
     */
    public enum FooterState {
        Normal, TheEnd, Loading, NetWorkError
    }

    private FooterState state = FooterState.Normal;
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(dp(20), dp(20)));
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(8);
        addView(textView, textParams);
        // WRAP_CONTENT height lets the row shrink to zero in the Normal state, once both children
        // are gone and the padding is 0.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setState(FooterState.Normal);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public FooterState getState() {
        return state;
    }

    public void setState(FooterState state) {
        this.state = state;
        // Normal shows nothing and takes no height; the other states show the text row.
        int padding = state == FooterState.Normal ? 0 : dp(12);
        // 12dp top and bottom in every state but Normal.
        setPadding(0, padding, 0, padding);
        textView.setVisibility(state == FooterState.Normal ? View.GONE : View.VISIBLE);
        switch (state) {
            case Loading:
                progressBar.setVisibility(View.VISIBLE);
                textView.setText("正在加载...");
                break;
            case TheEnd:
                progressBar.setVisibility(View.GONE);
                textView.setText("已经到底了");
                break;
            case NetWorkError:
                progressBar.setVisibility(View.GONE);
                textView.setText("网络不给力，点击重试");
                break;
            // In Normal, the text is hidden above and the spinner here; the old text is left in
            // place but not shown.
            default:
                progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
