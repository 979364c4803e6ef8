/*
 * Builds its two child TextViews in code rather than from a layout: both constructors go through
 * init, which pins the back label to the left edge and centers the single-line title inside the
 * FrameLayout. setTvTitle changes only the title text afterwards.
 */
package com.lordalia.xiaoy.remote.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A screen's title bar: a back button on the left, which finishes the activity, and the title in
 * the middle.
 */
public class TitleBarWdiget extends FrameLayout {

    private TextView tvBack;
    private TextView tvTitle;

    public TitleBarWdiget(Context context) {
        super(context);
        init(context);
    }

    public TitleBarWdiget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // 12 dp converted to pixels for the current screen density, e.g. 24 px at density 2; it is
        // used as left and right padding so the back label's tap area reaches past its text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tvBack = new TextView(context);
        tvBack.setText("\u2039 返回");
        tvBack.setTextColor(Color.WHITE);
        tvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvBack.setGravity(Gravity.CENTER_VERTICAL);
        tvBack.setPadding(padding, 0, padding, 0);
        // The click handling is in TitleBarBackListener, which receives this bar.
        tvBack.setOnClickListener(new TitleBarBackListener(this));
        addView(tvBack, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setSingleLine(true);
        // The title is centered in the whole bar, not in the space right of the back label, so a
        // long title can run under it.
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }
}
