/*
 * Draws LRecyclerView's pull-to-refresh header as a row of an arrow, a spinner and a status text,
 * and uses its own layout height as the visible height. onPull sets that height from the drag and
 * switches between the normal and release-to-refresh states at 60dp. onRelease then either settles
 * at 60dp in the refreshing state and returns 0, which makes the list start a refresh, or
 * collapses and returns -1. onComplete shows the done text and collapses. Once that collapse
 * reaches 0 the state returns to normal, so the next pull works again.
 */
package com.lordalia.xiaoy.remote.refresh.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.refresh.header.RefreshHeader;

/**
 * The default refresh header: an arrow that turns when the pull passes the threshold, a spinner
 * while refreshing, and a status text.
 */
public class ArrowRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * While the state is REFRESHING or DONE, onPull ignores drags.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_DONE = 3;

    private final ImageView arrowView;
    private final SimpleViewSwitcher mProgressBar;
    private final TextView statusView;
    /**
     * Threshold in pixels for switching to release-to-refresh, and also the height held while
     * refreshing.
     */
    private final int refreshHeight;
    private int state = STATE_NORMAL;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        refreshHeight = dp(60);
        arrowView = new ImageView(context);
        addView(arrowView, new LayoutParams(dp(24), dp(24)));
        mProgressBar = new SimpleViewSwitcher(context);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        mProgressBar.setView(progressBar);
        mProgressBar.setVisibility(View.GONE);
        addView(mProgressBar, new LayoutParams(dp(24), dp(24)));
        statusView = new TextView(context);
        statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(10);
        addView(statusView, textParams);
        // Starts at height 0, so nothing shows. RecyclerView.LayoutParams are used because the
        // view is a list row, and their height field is the visible height.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // The state already equals STATE_NORMAL here; the empty-text check in setState still lets
        // this first call fill in the text.
        setState(STATE_NORMAL);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Kept for the look of the spinner; every style shows the platform's indeterminate spinner.
     */
    public void setProgressStyle(int style) {
    }

    public void setArrowImageResource(int resId) {
        arrowView.setImageResource(resId);
    }

    private void setState(int newState) {
        // Repeated calls with the same state return early once the text is set, so onPull on every
        // move event does not redo the views.
        if (newState == state && statusView.getText().length() > 0) return;
        arrowView.setVisibility(newState == STATE_NORMAL || newState == STATE_RELEASE_TO_REFRESH ? View.VISIBLE : View.GONE);
        mProgressBar.setVisibility(newState == STATE_REFRESHING ? View.VISIBLE : View.GONE);
        // The arrow flipped by 180 degrees shows that letting go now starts a refresh.
        arrowView.setRotation(newState == STATE_RELEASE_TO_REFRESH ? 180 : 0);
        switch (newState) {
            case STATE_RELEASE_TO_REFRESH:
                statusView.setText("松开刷新");
                break;
            case STATE_REFRESHING:
                statusView.setText("正在刷新...");
                break;
            case STATE_DONE:
                statusView.setText("刷新完成");
                break;
            default:
                statusView.setText("下拉刷新");
                break;
        }
        state = newState;
    }

    @Override
    public void onPull(float offset, float visibleHeight) {
        if (state == STATE_REFRESHING || state == STATE_DONE) return;
        setVisibleHeight((int) visibleHeight);
        // For example, if refreshHeight works out to 180px, pulling to 200px shows
        // release-to-refresh and going back to 150px returns to normal.
        setState(getVisibleHeight() > refreshHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
    }

    @Override
    public int onRelease() {
        // A release while already refreshing returns -1, so no second refresh starts.
        if (state == STATE_REFRESHING) return -1;
        if (getVisibleHeight() > refreshHeight) {
            setState(STATE_REFRESHING);
            animateHeight(refreshHeight);
            // 0 is the value LRecyclerView checks before it calls startRefresh.
            return 0;
        }
        animateHeight(0);
        return -1;
    }

    @Override
    public void onComplete() {
        setState(STATE_DONE);
        animateHeight(0);
    }

    private void animateHeight(final int target) {
        // Animates from the current height to the target over 300 ms, resizing the row on each
        // frame through setVisibleHeight.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), target);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((Integer) animation.getAnimatedValue());
                // Only the collapse after onComplete resets the state. A collapse after a short
                // pull is already in the normal state.
                if (target == 0 && (Integer) animation.getAnimatedValue() == 0 && state == STATE_DONE) {
                    setState(STATE_NORMAL);
                }
            }
        });
        animator.start();
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Negative heights are clamped to 0, because dragging up can pass a visibleHeight below
        // zero.
        params.height = Math.max(0, height);
        setLayoutParams(params);
    }

    @Override
    public View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        // The visible height is the layout params' height, which the constructor always sets.
        return getLayoutParams().height;
    }
}
